/*
 * Turns a console message from a WebView page into a video download. When a message contains the
 * marker, onConsoleMessage drops its first five characters, parses the rest as HTML with Jsoup and
 * takes the src of the first video element. If an address is found, it goes to FileDownloader with
 * a timestamped .mp4 name under a Zili folder. The host task's progress dialog is then hidden, a
 * toast is shown and the host's callback is told. The client reads the host's hostActivity,
 * context, progressDialog and callback, and forces hostActivity and callback non-null, so these
 * must be set before the page logs the marker.
 */
package app.video.download.task

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.Toast
import app.video.download.core.downloader.FileDownloader
import app.video.download.util.storagePath
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import org.jsoup.Jsoup
import java.io.File

/**
 * Takes the page HTML that a script writes to the console behind a "MAGIC" prefix,
 * reads the video's source address from it and starts the download.
 */
class ZiliConsoleClient(val host: ZiliDownloadTask) : WebChromeClient()
{

    /**
     * WebView calls this for each console message from the page, and the return value tells it
     * whether this client has handled the message.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // The check matches the marker anywhere in the text, while the parse below drops exactly
        // five characters. The HTML is read whole only when the message starts with the
        // five-letter marker.
        if (!consoleMessage.message().contains("MAGIC")) {
            // Returning false leaves messages without the marker to WebView's default console
            // handling.
            return false
        }
        // Only the first video element's src is used; with no video element the URL is null and
        // the error path below runs.
        val downloadUrl =
            Jsoup.parse(consoleMessage.message().substring(5)).select("video").firstOrNull()?.attr("src")


        // An empty src attribute is treated the same as a missing video element, so both take the
        // error branch.
        if (downloadUrl != "" && downloadUrl != null) {
            // The suffix comes from a string resource and starts the file name. hostActivity must
            // be non-null here, or the !! throws NullPointerException before anything is
            // downloaded.
            val mysuffix=host.hostActivity!!.getResources().getString(R.string.Zili_Suffix);

            // The millisecond clock makes each file name differ by start time. With suffix S and
            // time 1234, the name is S1234.mp4. Two downloads started in the same millisecond get
            // the same name.
            val timeMillis = System.currentTimeMillis()

            val context = host.context

            // This folder string is the destination passed to FileDownloader.download below,
            // together with the built file name.
            val myDirectory =
                "/VideoDownloader" + "/Zili/"

            //  Facebook Folder

            val fbLocalPath = "/VideoDownloader" + "/Trell/" + "/VideoDownloader" + "/Dubsmash/" + "/VideoDownloader" + "/Triller/" + "/VideoDownloader" + "/BoloIndya/" + "/VideoDownloader" + "/Hind/" + "/VideoDownloader" + "/IFUNNY/" +
                    "/VideoDownloader" + "/Mediafire/" + "/VideoDownloader" + "/OKRU/" + "/VideoDownloader" + "/VK/" + "/VideoDownloader" + "/SolidFiles/" + "/VideoDownloader" + "/Vidoza/" + "/VideoDownloader" + "/SendVid/" + "/VideoDownloader" + "/Bittube/" + "/VideoDownloader" + "/SnackVideo/" +
                    "/VideoDownloader" + "/Funimate/" + "/VideoDownloader" + "/Byte/" + "/VideoDownloader" + "/MXTakatak/" + "/VideoDownloader" + "/FAIRTOK/" + "/VideoDownloader" + "/raask/" + "/VideoDownloader" + "/OJOO/" + "/VideoDownloader" + "/IMGUR/" + "/VideoDownloader" + "/TUMBLR/" +
                    "/VideoDownloader" + "/IMDB/" + "/VideoDownloader" + "/Pinterest/" + "/VideoDownloader" + "/Flickr/" + "/VideoDownloader" + "/MOJ/" +
                    context.storagePath + "VideoDownloader/Facebook"
            val fbdir = File(fbLocalPath)

            //   Instagram Folder

            val igLocalPath = context.storagePath + "VideoDownloader/Insta"
            // Each path here joins storagePath and the folder name with no separator, so it has a
            // slash between them only if storagePath ends with one.
            val igdir = File(igLocalPath)


            // Tiktok Folder


            val tktkLocalPath = context.storagePath + "VideoDownloader/TikTok"
            val tktkdir = File(tktkLocalPath)

            // Twitter Folder


            val twtrLocalPath = context.storagePath + "VideoDownloader/Twitter"
            val twtrdir = File(twtrLocalPath)

            // Whatsapp Folder


            val whatsappLocalPath = context.storagePath + "VideoDownloader/Whatsapp"
            val whatsappdir = File(whatsappLocalPath)


            // Likee Folder


            val likeeLocalPath = context.storagePath + "VideoDownloader/Likee"
            val likeedir = File(likeeLocalPath)

            // ShareChat Folder


            val shareChatLocalPath = context.storagePath + "VideoDownloader/ShareChat"
            val shareChatdir = File(shareChatLocalPath)


            // Roposo Folder


            val roposoLocalPath = context.storagePath + "VideoDownloader/Roposo"
            val roposodir = File(roposoLocalPath)


            //Google Drive folder


            val mGDriveLocalPath = context.storagePath + "VideoDownloader/GDrive"
            val gDriveDir = File(mGDriveLocalPath)

            //Daily Motion


            val mdailyLocalPath = context.storagePath + "VideoDownloader/dailymotion"
            val dailydir = File(mdailyLocalPath)


            //Vimeo


            val mVimeoLocalPath = context.storagePath + "VideoDownloader/vimeo"
            val vimeoDir = File(mVimeoLocalPath)

            //Chingari

            val mChingariLocalPath = context.storagePath + "VideoDownloader/chingari"
            val chingariFolder = File(mChingariLocalPath)

            //Rizzle

            val mRizzleLocalPath = context.storagePath + "VideoDownloader/rizzle"
            val rizzleFolder = File(mRizzleLocalPath)

            // Josh
            val mJoshLocalPath = context.storagePath + "VideoDownloader/Josh"
            val joshFolder = File(mJoshLocalPath)

            // Zili
            val mziliLocalPath = context.storagePath + "VideoDownloader/Zili"
            var ziliFolder = File(mziliLocalPath)

            val mitronLocalPath = context.storagePath + "VideoDownloader/Mitron"
            val mitronFolder = File(mitronLocalPath)

            val trellLocalPath = context.storagePath + "VideoDownloader/Trell"
            val trellFolder = File(trellLocalPath)

            val dubsmashLocalPath = context.storagePath + "VideoDownloader/Dubsmash"
            val dubsmashFolder = File(dubsmashLocalPath)


            val tillerLocalPath = context.storagePath + "VideoDownloader/Triller"
            val straightFolder = File(tillerLocalPath)


            val boloIndyaLocalPath = context.storagePath + "VideoDownloader/BoloIndya"
            val boloIndyaFolder = File(boloIndyaLocalPath)


            //Hind
            val hindLocalPath = context.storagePath + "VideoDownloader/Hind"
            val hindFolder = File(hindLocalPath)

            //IFUNNY
            val ifunnyLocalPath = context.storagePath + "VideoDownloader/IFUNNY"
            val ifunnyFolder = File(ifunnyLocalPath)

            //Mediafire
            val mMediafireLocalPath = context.storagePath + "VideoDownloader/Mediafire"
            val mediafireFolder = File(mMediafireLocalPath)

            //OKRU
            val okruLocalPath = context.storagePath + "VideoDownloader/OKRU"
            val okruFolder = File(okruLocalPath)

            //VK
            val mVkLocalPath = context.storagePath + "VideoDownloader/VK"
            val vkFolder = File(mVkLocalPath)

            //SolidFiles
            val solidLocalPath = context.storagePath + "VideoDownloader/SolidFiles"
            val solidFolder = File(solidLocalPath)

            //Vidoza
            val vidozaLocalPath = context.storagePath + "VideoDownloader/Vidoza"
            val vidozaFolder = File(vidozaLocalPath)

            //SendVid
            val sendVidLocalPath = context.storagePath + "VideoDownloader/SendVid"
            val sendVidFolder = File(sendVidLocalPath)


            //Bittube
            val bittubeLocalPath = context.storagePath + "VideoDownloader/Bittube"
            val bittubeFolder = File(bittubeLocalPath)

            //SnackVideo
            val snackvideoLocalPath = context.storagePath + "VideoDownloader/SnackVideo"
            val snackvideoFolder = File(snackvideoLocalPath)
            //Funimate
            val funimateLocalPath = context.storagePath + "VideoDownloader/Funimate"
            val funimateFolder = File(funimateLocalPath)


            //Byte
            val byteLocalPath = context.storagePath + "VideoDownloader/Byte"
            val byteFolder = File(byteLocalPath)


            //MX Takatak
            val mxTakatakLocalPath = context.storagePath + "VideoDownloader/MXTakatak"
            val mxTakatakFolder = File(mxTakatakLocalPath)


            //FairTok
            val fairTokLocalPath = context.storagePath + "VideoDownloader/FAIRTOK"
            val fairTokFolder = File(fairTokLocalPath)


            //Raask
            val raaskLocalPath = context.storagePath + "VideoDownloader/raask"
            val raaskFolder = File(raaskLocalPath)

            //Ojoo
            val ojooLocalPath = context.storagePath + "VideoDownloader/OJOO"
            val ojooFolder = File(ojooLocalPath)

            //Imgur
            val imgurLocalPath = context.storagePath + "VideoDownloader/IMGUR"
            val imgurFolder = File(imgurLocalPath)

            //Tumblr
            val tumblrLocalPath = context.storagePath + "VideoDownloader/TUMBLR"
            val tumblrFolder = File(tumblrLocalPath)

            //IMDB

            val imdbLocalPath = context.storagePath + "VideoDownloader/IMDB"
            val imdbFolder = File(imdbLocalPath)

            //Pinterest
            val pinterestLocalPath = context.storagePath + "VideoDownloader/Pinterest"
            val pinterestFolder = File(pinterestLocalPath)

            //Flickr
            val flickrLocalPath = context.storagePath + "VideoDownloader/Flickr"
            val flickrFolder = File(flickrLocalPath)

            //MOJ
            val mojLocalPath = context.storagePath + "VideoDownloader/MOJ"
            val mojFolder = File(mojLocalPath)

            // download receives the page's video address, the folder above, the host activity and
            // the built file name. Its result is handed to the callback below, so the callback
            // sees whatever this call returns.
            val downloader = FileDownloader(context).download(
                downloadUrl, myDirectory, host.hostActivity,
                mysuffix+timeMillis + ".mp4"
            )
            // The progress dialog is hidden only after the download call has returned, so it stays
            // visible while the download is being set up.
            host.progressDialog.hide()
            // Toasty shows a short success toast with its icon, using the downloadstarted string.
            // hostActivity is forced non-null again here.
            Toasty.success(host.hostActivity!!,host.hostActivity!!.resources.getString(R.string.downloadstarted),Toast.LENGTH_SHORT,true).show()
            // callback is forced non-null, so a task built without one throws here after the
            // download has already been started and the toast shown.
            host.callback!!.onDownloadStarted(downloader)
        } else {
            // Reached when the page has no video element or its src is empty. What the user sees
            // is left to the host task's error display.
            host.showDownloadError()
        }
        // Every message carrying the marker counts as handled, whether the download started or the
        // error path ran.
        return true
    }
}
