package app.video.core.downloader.download;

import java.io.Serializable;

/** A download, named by the site it came from (its files live in that site's folder). */
public class DownloadItem implements Serializable {
    public final String site;

    public DownloadItem(String site) {
        this.site = site;
    }
}
