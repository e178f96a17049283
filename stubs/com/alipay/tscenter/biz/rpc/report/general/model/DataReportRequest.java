// Stand-in for the Alipay SDK (its device-security report model), written from the app's calls;
// the payment stand-in answers unpaid and sends no reports.
package com.alipay.tscenter.biz.rpc.report.general.model;

/**
 * Request body of a security data report; the app only passes it through.
 */
public class DataReportRequest {
}
