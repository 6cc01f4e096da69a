/*
 * Turns a type string into a DynamicType instance and ties each instance to the processor that
 * handles it. getDynamic looks the string up in typeMap, loads that class by name and calls its
 * no-argument constructor through reflection, so every subclass listed there needs one. Each
 * subclass holds its own parameter key constants and returns a new processor on every read of
 * processor.
 */
package com.jalvavo.music.module.dynamic.type

import com.jalvavo.music.module.dynamic.processor.ActiveUserProcessor
import com.jalvavo.music.module.dynamic.processor.DynamicProcessor
import com.jalvavo.music.module.dynamic.processor.InvitationCodeProcessor
import com.jalvavo.music.module.dynamic.processor.MusicProcessor

sealed class DynamicType(val type:String) {

    companion object {

        const val MUSIC_TYPE:String = "music"
        const val INVITATION_TYPE:String = "invitation"
        const val ACTIVE_TYPE:String = "awake"
        const val ACTIVE_TYPE_DEBUG:String = "awake_debug"
        const val ACTIVE_TYPE_V2:String = "giveaway"
        const val ACTIVE_TYPE_V2_DEBUG:String = "giveaway_debug"


        /**
         * Four of the six keys, including both debug variants, resolve to ActiveUser, whose type
         * is always "awake" whichever key created it; lazy builds the map on the first lookup.
         */
        private val typeMap:Map<String,String> by lazy {
            mapOf(
                    Pair<String,String>(MUSIC_TYPE,MusicPlay::class.java.name),
                    Pair<String,String>(INVITATION_TYPE,ShowInvitation::class.java.name),
                    Pair<String,String>(ACTIVE_TYPE,ActiveUser::class.java.name),
                    Pair<String,String>(ACTIVE_TYPE_DEBUG,ActiveUser::class.java.name),
                    Pair<String,String>(ACTIVE_TYPE_V2,ActiveUser::class.java.name),
                    Pair<String,String>(ACTIVE_TYPE_V2_DEBUG,ActiveUser::class.java.name))
        }

        @Throws
        fun getDynamic(type:String):DynamicType?{
            try {
                // An unknown type gives a null class name, so Class.forName throws, the catch
                // swallows it and the method returns null; a failing constructor call or cast ends
                // the same way.
                val clazz = Class.forName(typeMap[type])
                val cons = clazz.getDeclaredConstructor()
                cons.isAccessible = true
                return cons.newInstance() as DynamicType
            } catch (e:Exception){

            }
            return null

        }

    }
    abstract val processor: DynamicProcessor

    class MusicPlay : DynamicType(MUSIC_TYPE){

        companion object {
            const val PARAM_MUSIC_ID:String = "item"
            const val PARAM_MUSIC_TYPE_KEY:String = "type"
            const val ENUM_MUSIC_TYPE_SONG:String = "song"
            const val ENUM_MUSIC_TYPE_VIDEO:String = "video"
            const val PARAM_SHARE:String = "share"
            const val PARAM_SEEK:String = "seek"
        }

        /**
         * This is a getter without a backing field, so each access builds a fresh processor.
         */
        override val processor: DynamicProcessor
            get() = MusicProcessor()
    }



    class ShowInvitation : DynamicType(INVITATION_TYPE){

        companion object {
            const val PARAM_CODE:String = "code"

        }

        override val processor: DynamicProcessor
            get() = InvitationCodeProcessor()
    }


    class ActiveUser : DynamicType(ACTIVE_TYPE){

        companion object {
            const val PARAM_LAUNGUAGE:String = "lg"
            const val PARAM_KEY:String = "k"
        }

        override val processor: DynamicProcessor
            get() = ActiveUserProcessor()
    }
}
