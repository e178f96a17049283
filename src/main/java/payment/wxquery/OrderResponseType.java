/*
 * Captures Response<QueryOrderResponse> as a runtime type for Gson parsing.
 */
package payment.wxquery;

import account.QueryOrderResponse;

import app.network.Response;

import com.google.gson.reflect.TypeToken;

public final class OrderResponseType extends TypeToken<Response<QueryOrderResponse>> {
}
