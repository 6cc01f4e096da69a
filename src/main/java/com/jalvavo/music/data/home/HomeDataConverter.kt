/*
 * Turns cloud channels and topics into the row objects the home list renders, and loads the
 * channel list from saved data or from a bundled JSON asset. convert reorders each channel's items
 * in place before wrapping the channel, so callers see the reordered data afterwards. The topic
 * helpers wrap each topic with the channel's style as its type and the channel's title. The
 * wrappers keep a reference to the channel and read it when asked.
 */
package com.jalvavo.music.data.home

import android.content.Context
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import music.commonlibrary.cloudDataSource.CloudChannel
import music.commonlibrary.cloudDataSource.CloudTopic
import music.commonlibrary.utils.FileUtil
import org.json.JSONObject

object HomeDataConverter {

    @JvmStatic
    fun convert(channels: List<CloudChannel>) : Collection<AbsHomeData>{
        val absHomeData = arrayListOf<AbsHomeData>();
        for (channel in channels){
            // A nonzero sort flag reshuffles the items on every conversion; zero sorts them
            // ascending by weight, so weight 1 comes before weight 5.
            if(channel.sort != 0){
                channel.data.shuffle()
            }else {
                channel.data.sortBy {
                    it.weight
                }
            }
            val item = object:AbsHomeData{
                override fun getDataType(): Int {
                    // Read on each call, so the view type follows the channel's current style.
                    val type = channel.style
                    return type.toInt()
                }

                override fun getData(): Any {
                    return channel;
                }



            }
            absHomeData.add(item)
        }
        return absHomeData
    }

    @JvmStatic
    fun TestDefaultData(context: Context): List<CloudChannel>? {
        var defContent: String? = FileUtil.readHomeData(context)
        // The bundled asset is read only when no saved home data is present, and then it
        // stands in for that data.
        if(TextUtils.isEmpty(defContent)) {
            try {
                val isr = InputStreamReader(context.assets.open("default_data.json"), "UTF-8")
                val br = BufferedReader(isr)
                val builder = StringBuilder()
                for (line in br.readLines()) {
                    builder.append(line)
                }
                br?.close()
                isr?.close()
                defContent = builder.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        // Parsing expects {"Channels":{"Items":[...]}}; if neither source produced text, or any
        // key is missing, the exception is caught and null is returned.
        try {
            val joResult = JSONObject(defContent)
            val Channels = joResult.getJSONObject("Channels")
            val list = arrayListOf<CloudChannel>()
            val jaItems = Channels.getJSONArray("Items")

            for (i in 0.until(jaItems.length())) {
                val joChannel = jaItems.getJSONObject(i)
                list.add(CloudChannel(joChannel))
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun convertCloudTopic(topics:List<CloudTopic>, channelStyle:Int, channelTitle:String): Collection<AbsHomeItemData> {
        val absHomeData = arrayListOf<AbsHomeItemData>();
        for (topic in topics){
            val item = object: AbsHomeItemData{
                override fun getChannelTitle(): String {
                    return channelTitle
                }

                override fun getDataType(): Int {
                    return channelStyle
                }

                override fun getData(): Any {
                    return topic;
                }
            }
            absHomeData.add(item)
        }
        return absHomeData
    }

    @JvmStatic
    fun convertCloudChannelToCloudTopic(cloudChannel: CloudChannel) : Collection<AbsHomeItemData>{
        return convertCloudTopic(cloudChannel.data, cloudChannel.style, cloudChannel.title)
    }
}
