/*
 * Process-wide mutable map from string keys to cloud media, held by this singleton.
 */
package com.jalvavo.music.data.home

import music.commonlibrary.cloudDataSource.CloudMedia

object DailyMediaMVTemp {

    val sTempMap = mutableMapOf<String, CloudMedia>()

}
