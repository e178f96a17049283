// Stand-in for the Alipay SDK (its device-security report model), written from the app's calls;
// the payment stand-in answers unpaid and sends no reports.
package com.alipay.tscenter.biz.rpc.report.general.model;

/**
 * Outcome of a security data report: whether it succeeded and a result code (or error text).
 */
public class DataReportResult {
    public boolean success;
    public String resultCode;

    public DataReportResult() {
    }
}
