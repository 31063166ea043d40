/*
 * After an ad closes, opens the stored earning-info link: links mentioning youtube try the YouTube
 * app first and fall back to any viewer, while other links open directly.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent
import android.net.Uri

import com.app.core.ads.listener.AdmobCloseListener


class ErmHomeScreenEarningInfoAdCallback(val listener: ErmHomeScreenEarningInfoClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        // The match ignores case, so a link containing "YouTube" also takes this path.
        if (listener.screen.prefenrencUtils.freEanngInfo.contains("youtube",true)) {
            val uri = Uri.parse(listener.screen.prefenrencUtils.freEanngInfo)
            val youtubeAppIntent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package makes startActivity throw when the YouTube app is missing, which
            // sends control to the unpinned fallback intent below.
            youtubeAppIntent.setPackage("com.google.android.youtube")

            val uri1 = Uri.parse(listener.screen.prefenrencUtils.freEanngInfo)
            val youtubeAppIntent1 = Intent(Intent.ACTION_VIEW, uri1)

            try{
                listener.screen.startActivity(youtubeAppIntent)
            }catch (e:Exception){
                try{
                    listener.screen.startActivity(youtubeAppIntent1)
                }catch (e1:Exception){
                    e1.printStackTrace()
                }
            }
        }else{
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(listener.screen.prefenrencUtils.freEanngInfo))
            listener.screen.startActivity(intent)
        }
    }
}
