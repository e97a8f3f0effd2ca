/*
 * Starts a WeChat payment for a given prepay id. If the WeChat client is missing it shows a toast;
 * otherwise it fills a PayReq and copies each field into a sorted map under the lowercase key that
 * the signature uses. createSign then turns that map into "k=v&" pairs in key order, appends the
 * key pair, and returns the upper-case MD5 digest as the request's sign before it is sent.
 */
package com.lorvonex.cproject.utils;

import android.content.Context;
import android.widget.Toast;

import com.lorvonex.cproject.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class PayUtils {

	/**
	 * 微信支付
	 * @param context
	 * @param prepayid
	 */
	public static void weiXinPay(Context context, String prepayid) {
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		//判断微信客户端是否安装
		if (!msgApi.isWXAppInstalled()) {
			Toast.makeText(context, R.string.string_weichat_unintail, Toast.LENGTH_SHORT).show();
		} else {
			// TreeMap keeps its keys in ascending order, so the pairs are signed as appid,
			// noncestr, package, partnerid, prepayid, timestamp whatever order they were put in.
			SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
			PayReq request = new PayReq();
			request.appId = "YOUR_WECHAT_APP_ID";
			parameters.put("appid", "YOUR_WECHAT_APP_ID");
			request.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
			parameters.put("noncestr", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS");
			request.partnerId = "YOUR_MCH_ID";
			parameters.put("partnerid", "YOUR_MCH_ID");
			request.prepayId = prepayid;
			parameters.put("prepayid", prepayid);
			request.packageValue = "Sign=WXPay";
			parameters.put("package", "Sign=WXPay");
			// Whole seconds as a decimal string; for example, 1234567 ms becomes "1234".
			request.timeStamp = "" + System.currentTimeMillis() / 1000;
			// The same string goes into the map so the signed timestamp matches the sent one.
			parameters.put("timestamp", request.timeStamp);
			request.sign = createSign(parameters);
			msgApi.sendReq(request);
		}
	}

	public static String createSign(SortedMap<Object, Object> parameters) {
		StringBuffer sb = new StringBuffer();
		Set es = parameters.entrySet();
		Iterator it = es.iterator();

		while (true) {
			String k;
			Object v;
			// Null values are skipped here. Each kept pair ends with '&', so the final "key=" pair
			// closes the string; a non-String key makes the cast throw ClassCastException.
			do {
				if (!it.hasNext()) {
					sb.append("key=" + "YOUR_API_KEY");
					String sign = MD5Utils.MD5Encode(sb.toString(), "UTF-8").toUpperCase();
					return sign;
				}

				Map.Entry entry = (Map.Entry) it.next();
				k = (String) entry.getKey();
				v = entry.getValue();
			} while (v == null);

			// Empty values and the entries "sign" and "key" are left out, so {a=1, b=""} yields
			// "a=1&key=...".
			if (!"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
				sb.append(k + "=" + v + "&");
			}
		}
	}
}
