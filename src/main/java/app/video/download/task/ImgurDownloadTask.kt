package app.video.download.task

import android.app.Activity
import android.widget.Toast
import com.lanrenia.heloesolution.R
import es.dmoral.toasty.Toasty
import app.video.download.util.storagePath
import app.video.download.core.downloader.FileDownloader
import app.video.download.core.callback.DownloadCallback
import org.jsoup.nodes.Document
import java.io.File

/**
 * Turns a shared link into a direct .mp4 address in doInBackground, then starts the download in
 * onPostExecute and reports the new id through the callback.
 */
class ImgurDownloadTask(private val activity: Activity,callback: DownloadCallback?) : BaseDownloadTask(activity,callback) {
    /**
     * Expects sourceUrl to be set by doInBackground first. Any exception in here, including a
     * failed !! on hostActivity, sourceUrl or callback, ends in showDownloadError instead of
     * propagating.
     */
    fun startDownload() {
        // The try covers the whole method, including every path build and storagePath lookup, so
        // an exception from any step, not only from the download call, ends in showDownloadError.
        // Throwables that are not Exceptions still propagate.
        try {

            // Kotlin's == is null-safe, so the empty-string test cannot throw when sourceUrl is
            // null. Either case returns before the downloader is created, so no download id is
            // produced.
            if (sourceUrl == "" || sourceUrl == null) {
                showDownloadError()
                // Returning here skips the dialog hide, the toast and the callback in this method,
                // so a caller sees only what showDownloadError does.
                return
            }
            // The millisecond timestamp keeps file names apart between runs. With suffix "X" and
            // time 123 the name is "X123.mp4". Two starts in the same millisecond would get the
            // same name.
            val currentTime = System.currentTimeMillis()
            // This is the file-name prefix. If hostActivity is null, the !! throws and the catch
            // below reports the error.
            val hostName = hostActivity!!.resources.getString(R.string.Imgur_Suffix)
            // Only the Imgur location is used; the other paths are built and discarded
            val downloadLocationFacebook = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Facebook").append("/").toString()
            val downloadLocationInsta = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Insta").append("/").toString()
            val downloadLocationLikee = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Likee").append("/").toString()
            val downloadLocationRoposo = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Roposo").append("/").toString()
            val downloadLocationShareChat = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("ShareChat").append("/").toString()
            val downloadLocationTikTok = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("TikTok").append("/").toString()
            val downloadLocationTwitter = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Twitter").append("/").toString()
            val downloadLocationGDrive = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("GDrive").append("/").toString()
            val downloadLocationdailymotion = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("dailymotion").append("/").toString()
            val downloadLocationvimeo = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("vimeo").append("/").toString()
            val downloadLocationchingari = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("chingari").append("/").toString()
            val downloadLocationrizzle = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Rizzle").append("/").toString()
            val downloadLocationjosh = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Josh").append("/").toString()
            val downloadLocationzili = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Zili").append("/").toString()
            val downloadLocationmitron = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Mitron").append("/").toString()
            val downloadLocationtrell = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Trell").append("/").toString()
            val downloadLocationdubsmash = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Dubsmash").append("/").toString()
            val downloadLocationtriller = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Triller").append("/").toString()
            val downloadLocationboloindia = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("BoloIndya").append("/").toString()
            val downloadLocationhind = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Hind").append("/").toString()
            val downloadLocationifunny = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("IFUNNY").append("/").toString()
            val downloadLocationmediafire = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Mediafire").append("/").toString()
            val downloadLocationokru = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("OKRU").append("/").toString()
            val downloadLocationvk = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("VK").append("/").toString()
            val downloadLocationsolidfiles = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("SolidFiles").append("/").toString()
            val downloadLocationvidoza = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Vidoza").append("/").toString()
            val downloadLocationsendvid = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("SendVid").append("/").toString()
            val downloadLocationbittube = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Bittube").append("/").toString()
            val downloadLocationsnackvideo = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("SnackVideo").append("/").toString()
            val downloadLocationfunimate = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Funimate").append("/").toString()
            val downloadLocationbyte = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Byte").append("/").toString()
            val downloadLocationmxtakatak = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("MXTakatak").append("/").toString()
            val downloadLocationfairtok = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("FAIRTOK").append("/").toString()
            val downloadLocationRaask = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("raask").append("/").toString()
            val downloadLocationOjoo = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("OJOO").append("/").toString()
            // Holds "/VideoDownloader/IMGUR/", with both a leading and a trailing slash. It is the
            // folder argument passed at the download call.
            val downloadLocationiMGUR = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("IMGUR").append("/").toString()
            val downloadLocationtumblr = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("TUMBLR").append("/").toString()
            val downloadLocationiMDB = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("IMDB").append("/").toString()
            val downloadLocationPinterest = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Pinterest").append("/").toString()
            val downloadLocationFlickr = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("Flickr").append("/").toString()
            val downloadLocationMOJ = StringBuilder().append("/")
                .append("VideoDownloader").append("/")
                .append("MOJ").append("/").toString()



            // activity.storagePath is joined to "VideoDownloader" with no separator, so these
            // paths take the intended form only if storagePath ends with "/". For example,
            // "/base/" gives "/base/VideoDownloader/Facebook". The download call gets only the
            // relative folder string built above, not these paths.
            val downloadsDirectoryFacebook = activity.storagePath + "VideoDownloader" + "/Facebook"
            File(downloadsDirectoryFacebook)
            val downloadsDirectoryInsta = activity.storagePath + "VideoDownloader" + "/Insta"
            File(downloadsDirectoryInsta)

            val downloadsDirectoryTikTok = activity.storagePath + "VideoDownloader" + "/TikTok"
            File(downloadsDirectoryTikTok)
            val downloadsDirectoryTwitter = activity.storagePath + "VideoDownloader" + "/Twitter"
            File(downloadsDirectoryTwitter)
            val downloadsDirectoryRoadsideDiary =
                activity.storagePath + "VideoDownloader" + "/Whatsapp"
            File(downloadsDirectoryRoadsideDiary)
            val downloadsDirectoryLikee = activity.storagePath + "VideoDownloader" + "/Likee"
            File(downloadsDirectoryLikee)
            val downloadsDirectoryShareChat =
                activity.storagePath + "VideoDownloader" + "/ShareChat"
            File(downloadsDirectoryShareChat)
            val downloadsDirectoryRoposo = activity.storagePath + "VideoDownloader" + "/Roposo"
            File(downloadsDirectoryRoposo)
            val downloadsDirectoryGDrive = activity.storagePath + "VideoDownloader" + "/GDrive"
            File(downloadsDirectoryGDrive)
            val downloadsDirectorydailymotin = activity.storagePath + "VideoDownloader" + "/dailymotion"
            File(downloadsDirectorydailymotin)
            val downloadsDirectoryvimeo = activity.storagePath + "VideoDownloader" + "/vimeo"
            File(downloadsDirectoryvimeo)
            val downloadsDirectorychingari = activity.storagePath + "VideoDownloader" + "/chingari"
            File(downloadsDirectorychingari)
            val downloadsDirectoryrizzle = activity.storagePath + "VideoDownloader" + "/rizzle"
            File(downloadsDirectoryrizzle)
            val downloadsDirectoryjosh = activity.storagePath + "VideoDownloader" + "/Josh"
            File(downloadsDirectoryjosh)
            val downloadsDirectoryzili = activity.storagePath + "VideoDownloader" + "/Zili"
            File(downloadsDirectoryzili)
            val downloadsDirectorymitron = activity.storagePath + "VideoDownloader" + "/Mitron"
            File(downloadsDirectorymitron)
            val downloadsDirectorytrell = activity.storagePath + "VideoDownloader" + "/Trell"
            File(downloadsDirectorytrell)
            val downloadsDirectorydubsmash = activity.storagePath + "VideoDownloader" + "/Dubsmash"
            File(downloadsDirectorydubsmash)
            val downloadsDirectorytriller = activity.storagePath + "VideoDownloader" + "/Triller"
            File(downloadsDirectorytriller)
            val downloadsDirectoryboloindia = activity.storagePath + "VideoDownloader" + "/BoloIndya"
            File(downloadsDirectoryboloindia)
            val downloadsDirectoryhind = activity.storagePath + "VideoDownloader" + "/Hind"
            File(downloadsDirectoryhind)
            val downloadsDirectoryifunny = activity.storagePath + "VideoDownloader" + "/IFUNNY"
            File(downloadsDirectoryifunny)
            val downloadsDirectorymediafire = activity.storagePath + "VideoDownloader" + "/Mediafire"
            File(downloadsDirectorymediafire)
            val downloadsDirectoryokru = activity.storagePath + "VideoDownloader" + "/OKRU"
            File(downloadsDirectoryokru)
            val downloadsDirectoryvk = activity.storagePath + "VideoDownloader" + "/VK"
            File(downloadsDirectoryvk)
            val downloadsDirectorysolidfiles = activity.storagePath + "VideoDownloader" + "/SolidFiles"
            File(downloadsDirectorysolidfiles)
            val downloadsDirectoryvidoza = activity.storagePath + "VideoDownloader" + "/Vidoza"
            File(downloadsDirectoryvidoza)
            val downloadsDirectorysendvid = activity.storagePath + "VideoDownloader" + "/SendVid"
            File(downloadsDirectorysendvid)
            val downloadsDirectorybittube = activity.storagePath + "VideoDownloader" + "/Bittube"
            File(downloadsDirectorybittube)
            val downloadsDirectorysnackvideo = activity.storagePath + "VideoDownloader" + "/SnackVideo"
            File(downloadsDirectorysnackvideo)
            val downloadsDirectoryfunimate = activity.storagePath + "VideoDownloader" + "/Funimate"
            File(downloadsDirectoryfunimate)
            val downloadsDirectorybyte = activity.storagePath + "VideoDownloader" + "/Byte"
            File(downloadsDirectorybyte)
            val downloadsDirectorymxtakatak = activity.storagePath + "VideoDownloader" + "/MXTakatak"
            File(downloadsDirectorymxtakatak)
            val downloadsDirectoryfairtok = activity.storagePath + "VideoDownloader" + "/FAIRTOK"
            File(downloadsDirectoryfairtok)
            val downloadsDirectoryRaask = activity.storagePath + "VideoDownloader" + "/raask"
            File(downloadsDirectoryRaask)
            val downloadsDirectoryOjoo = activity.storagePath + "VideoDownloader" + "/OJOO"
            File(downloadsDirectoryOjoo)
            val downloadsDirectoryiMGUR = activity.storagePath + "VideoDownloader" + "/IMGUR"
            File(downloadsDirectoryiMGUR)
            val downloadsDirectorytumblr = activity.storagePath + "VideoDownloader" + "/TUMBLR"
            File(downloadsDirectorytumblr)
            val downloadsDirectoryiMDB = activity.storagePath + "VideoDownloader" + "/IMDB"
            File(downloadsDirectoryiMDB)
            val downloadsDirectoryPinterest = activity.storagePath + "VideoDownloader" + "/Pinterest"
            File(downloadsDirectoryPinterest)
            val downloadsDirectoryFlickr = activity.storagePath + "VideoDownloader" + "/Flickr"
            File(downloadsDirectoryFlickr)
            val downloadsDirectoryMOJ = activity.storagePath + "VideoDownloader" + "/MOJ"
            File(downloadsDirectoryMOJ)


            // A new FileDownloader is built for each start, tied to this activity.
            val downloader = FileDownloader(activity)
            // The !! cannot fail here, because the null and empty check above already returned.
            // The name is the suffix, then the timestamp, then ".mp4".
            val  downloadId: Long = downloader.download(sourceUrl!!,downloadLocationiMGUR,hostActivity,hostName + currentTime + ".mp4")

            // Runs only after download returned an id. If download throws, control jumps to the
            // catch and this line is skipped.
            progressDialog.hide()
            // The downloader was built from activity, but the toast uses hostActivity. If
            // hostActivity is null here, the !! throws after the download was already started. The
            // catch then shows the error, and the new id never reaches the callback.
            Toasty.success(
                    hostActivity!!,
                    hostActivity!!.resources.getString(R.string.downloadstarted),
                    Toast.LENGTH_SHORT,
                    true
            ).show()

            // Called only after a download id exists. If this throws, the catch still runs
            // showDownloadError.
            callback!!.onDownloadStarted(downloadId)
        } catch (e: Exception) {
            // Catches every Exception, so failures from the !! operators and from the downloader
            // all end in the same error display.
            showDownloadError()
        }
    }

    /**
     * Reads only params[0]. Called with no arguments, the indexing throws, and nothing here
     * catches it. It always returns null; the useful result is this.sourceUrl.
     */
    override fun doInBackground(vararg params: String): Document? {
        // This local shadows the task's field of the same name, so the result has to be written
        // through this.sourceUrl further down. Every cleanup step below works on the local copy
        // only.
        var sourceUrl = params[0]
        // Removes newlines, spaces, the query and a trailing slash before splitting, so a pasted
        // link with line breaks, padding or parameters still yields a clean last segment.
        sourceUrl = sourceUrl.replace("\n", "")
        // Only newlines and plain spaces are removed. Tabs, carriage returns and other whitespace
        // stay in the string, so a pasted "\r\n" leaves a "\r" that ends up in the last segment.
        sourceUrl = sourceUrl.replace(" ", "")
        // substringBefore returns the whole string when there is no "?", so a link without a query
        // passes through unchanged. A "#" fragment is not removed. trimEnd strips every trailing
        // slash, so ".../abc12//" becomes ".../abc12".
        sourceUrl = sourceUrl.substringBefore("?").trimEnd('/')
        var sourceSplit = sourceUrl.split("/".toRegex()).toTypedArray()
        sourceSplit = sourceUrl.split("/".toRegex()).toTypedArray()
        this.sourceUrl =
                "https://i.imgur.com/" + sourceSplit[sourceSplit.size - 1].substringBefore(".") + ".mp4"
        return null
    }
    /**
     * v is always null because doInBackground returns null, so it is ignored. The download starts
     * here, after the background step has rewritten sourceUrl.
     */
    override fun onPostExecute(v: Document?) {
        // doInBackground has no try of its own, so the error handling reached from here covers
        // only what happens inside startDownload. The dialog hide, the toast and the callback all
        // depend on that method's success path.
        startDownload()
    }
}
