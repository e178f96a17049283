package payment.wxquery;

import account.QueryOrderResponse;

import app.network.Response;

public final class OrderResponseType extends u6.a_2<Response<QueryOrderResponse>> {
}
