package qqshare;

import credentials.QQSession;
import launch.ShareConstants;

/** What a Qzone share must carry: its report type ("1" or "2") and whether title and url are required. */
public final class QzoneShareParams {
    public final QQSession session;
    public String shareType = "";
    public boolean needTargetUrl = true;
    public boolean needTitle = true;

    public QzoneShareParams(QQSession session) {
        this.session = session;
    }

    public String getDownloadUrl() {
        return ShareConstants.QQ_DOWNLOAD_URL;
    }
}
