/*
 * Maps server error code strings to user-facing messages and classifies them for callers. errorMap
 * pairs known codes with localized strings. getErrorMes falls back to a generic failure text plus
 * the raw code. makeErrorToast chooses between that text and the server's own message. The
 * predicate methods let callers branch on re-login, check-in limits and update prompts.
 */
package com.jalvavo.music.net.error

import com.jalvavo.music.R
import com.jalvavo.music.getString
import com.jalvavo.music.showShortToast
import kotlin.jvm.JvmStatic

object ErrorCode {

    const val LIMIT_OF_TASK: String = "007"
    const val TOKEN_INVALID: String = "006"
    const val NEED_LOGIN: String = "-001"
    const val PARAMETER_MISS: String = "005"
    const val SERVICE_MESSAGE_MIN_CODE: String = "501"
    const val SERVICE_MESSAGE_MAX_CODE: String = "599"
    const val SIGNED_IN_ALREADY: String = "021"
    const val SIGNED_IN_TIME_EXCEPTION: String = "022"
    const val EMAIL_BINDED: String = "023"
    const val MOBILE_BINDED: String = "024"
    const val ERROR_DATA: String = "025"
    const val INVITATION_CODE_NOT_EXIST: String = "026"
    const val RECORD_NOT_FOUND = "-3006"
    const val ERROR_HAD_ENTER_INVITATION_CODE: String = "027"
    const val ERROR_USE_SELF_INVITATION_CODE: String = "028"
    const val INVITATION_CODE_FATHER_ERROR: String = "029"
    const val INVITATION_CODE_GRANDFATHER_ERROR = "030"
    const val COIN_NOT_ENOUGH = "032"
    const val BIND_FAILED = "016"
    const val BIND_CODE_ERROR = "017"
    const val BIND_CODE_OVER_TIME = "018"
    const val NEWBIE_TASK_COMPLETED = "014"
    const val NEWBIE_TASK_ERROR = "015"
    const val Error_Exchange = "013"
    const val Error_TIME_ERROR = "012"
    const val DEVICE_INVALID = "037"
    const val UPDATE_CODE = "038"

    //登陆过期，需要重新登陆
    const val RE_LOGIN_TYPE = "-4008"
    const val RE_LOGIN_TYPE_1 = "-4005"
    const val RE_LOGIN_TYPE_2 = "-4006"
    const val RE_LOGIN_TYPE_3 = "-4007"


    /**
     * Evaluated once, when ErrorCode is first initialized; several codes share one message, e.g.
     * LIMIT_OF_TASK and SIGNED_IN_ALREADY.
     */
    private var errorMap = mapOf(LIMIT_OF_TASK to getString(R.string.Maximized_points_reached),
            SIGNED_IN_ALREADY to getString(R.string.Maximized_points_reached),
            NEWBIE_TASK_COMPLETED to getString(R.string.Newbie_task_completed),
            Error_TIME_ERROR to getString(R.string.task_time_out),
            SIGNED_IN_TIME_EXCEPTION to getString(R.string.task_time_out),
            ERROR_USE_SELF_INVITATION_CODE to getString(R.string.error_code_4018),
            ERROR_HAD_ENTER_INVITATION_CODE to getString(R.string.error_had_entered_invitation_code),
            INVITATION_CODE_NOT_EXIST to getString(R.string.error_invitation_code_error),
            RECORD_NOT_FOUND to getString(R.string.error_invitation_code_error),
            PARAMETER_MISS to getString(R.string.parameter_miss),
            BIND_CODE_ERROR to getString(R.string.bind_phone_erro_mes),
            BIND_CODE_OVER_TIME to getString(R.string.bind_phone_erro_mes),
            DEVICE_INVALID to getString(R.string.your_device_is_invalid),
            BIND_FAILED to getString(R.string.Bind_Failed),
            Error_Exchange to getString(R.string.Exchange_Failed),
            COIN_NOT_ENOUGH to getString(R.string.Coins_not_enough),
            NEED_LOGIN to getString(R.string.Need_Login)

    )

    //如果匹配不到错误码就显示错误码

    @JvmStatic
    fun getErrorMes(errorCode: String): String {
        // Example: an unmapped code "999" yields the request_failed text followed directly by
        // "999", with no separator added.
        return errorMap[errorCode]?:getString(R.string.request_failed)+errorCode
    }


    @JvmStatic
    fun makeErrorToast(type: String,msg : String){
        // Codes in the service range show the server's msg with a trailing space appended; all
        // others ignore msg and show the mapped or fallback text.
        when{
            shouldShowServiceMes(type) -> showShortToast(msg+" ")
            else -> showShortToast(getErrorMes(type))
        }
    }

    @JvmStatic
    fun shouldReLogin(type: String): Boolean {
        // Exact string equality, so "-4008" matches but "-04008" does not; true for NEED_LOGIN,
        // TOKEN_INVALID and the four RE_LOGIN_TYPE codes.
        return (type == NEED_LOGIN
                || RE_LOGIN_TYPE == type
                || RE_LOGIN_TYPE_1 == type
                || RE_LOGIN_TYPE_2 == type
                || RE_LOGIN_TYPE_3 == type
                || TOKEN_INVALID == type)
    }

    @JvmStatic
    fun alreadyCheckIn(type: String): Boolean {
        // LIMIT_OF_TASK counts both here and in taskDailyLimit, so a caller testing taskDailyLimit
        // first can tell the two cases apart.
        return (type == LIMIT_OF_TASK
                || type == SIGNED_IN_ALREADY)
    }


    @JvmStatic
    fun taskDailyLimit(type: String): Boolean {
        return type == LIMIT_OF_TASK
    }

    @JvmStatic
    fun shouldUpdate(type: String): Boolean {
        return type == UPDATE_CODE
    }

    @JvmStatic
    fun shouldShowServiceMes(type: String): Boolean {
        // Compares strings lexicographically, not numerically: "550" is in range, and so is
        // "5500", which sorts after "501" and before "599", while "60" is out because '6' sorts
        // after '5'.
        return type.compareTo(SERVICE_MESSAGE_MIN_CODE) >= 0 && type.compareTo(SERVICE_MESSAGE_MAX_CODE) <= 0
    }


}
