package launch;

/** Names and addresses shared by the QQ share code. */
public final class ShareConstants {
    /** Intent extra carrying the report bundle QQ receives with a share. */
    public static final String EXTRA_REPORT_INFOS = "report_infos";
    /** Page offering mobile QQ for download. */
    public static final String QQ_DOWNLOAD_URL = "https://im.qq.com/mobileqq/";

    private ShareConstants() {
    }
}
