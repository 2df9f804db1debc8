/*
 * Performs the app's HTTP GET and POST calls through one static DefaultHttpClient that is
 * configured once in the static initializer, and keeps the server's JSESSIONID in a static field
 * shared by all three request methods. Each method encodes its parameters, sends the known session
 * id as a Cookie header, and returns the UTF-8 body on status 200 or null otherwise. After a 200
 * reply it copies any JSESSIONID cookie from the client's cookie store back into the field.
 * getWithSession and post also seed that field from preferences, so setContext must run before
 * them.
 */
package com.zenronix.ylsh.net;

import android.content.Context;
import android.util.Log;

import com.zenronix.ylsh.error.ApiException;
import com.zenronix.ylsh.util.PreferenceHelper;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public abstract class HttpClientUtil {

	/**
	 * Shared by every request, so cookies and connections carry over from one call to the next.
	 */
	private static DefaultHttpClient httpClient; // http持久的对象
	/**
	 * Null until a 200 reply yields a JSESSIONID cookie or the stored preference is loaded; once
	 * set, it is sent with every later request.
	 */
	private static String sessionId; // 全局的sessionId
	private static String logTag = "ZenronixHttpTools"; // log.e 标签
	/**
	 * Assigned by setContext and passed to PreferenceHelper in getWithSession and post.
	 */
	private static Context context;
	/**
	 * Start time of the latest request, used only for the elapsed-time log; being static,
	 * overlapping requests overwrite it.
	 */
	private static long lastRequestTime;

	static {

		HttpParams params = new BasicHttpParams();
		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(params, 60000);
		// 60000 ms for both connecting and waiting for data; exceeding either raises an exception
		// that the request methods wrap in ApiException.
		HttpConnectionParams.setSoTimeout(params, 60000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		// 设置重定向
		HttpClientParams.setRedirecting(params, true);
		// 设置 user agent
		String userAgent = "Mozilla/5.0 (iPhone; U; CPU iPhone OS 3_0 like Mac OS X; en-us) AppleWebKit/528.18 (KHTML, like Gecko) Version/4.0 UnionPayMobileClient/7A341 Safari/528.16";
		HttpProtocolParams.setUserAgent(params, userAgent);
		httpClient = new DefaultHttpClient(params);
		// 使用 JVM 的代理设置 (http.proxyHost 等)
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
	}

	/**
	 * 设置读取 sessionId 偏好设置所用的 Context (由 Application 调用)
	 */
	public static void setContext(Context appContext) {
		// Must run before the first getWithSession or post, since both read the saved session id
		// through this context.
		context = appContext;
	}

	public HttpClientUtil() {
	}


	/**
	 * http请求 GET(使用sessionId)
	 *
	 * @param path
	 *            请求地址
	 * @param params
	 *            参数
	 * @param headers
	 *            (暂未使用)头文件
	 * @param contexts
	 *            (暂未使用)
	 * @return 响应内容，请求失败时为 null
	 */
	@SneakyThrows
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static String getWithSession(String path, List<? extends NameValuePair> params, Map<String, String> headers,Context contexts) {
		// The stored id is loaded only when none is in memory and the stored value is non-empty,
		// so an empty string never becomes the Cookie value.
		if(sessionId==null&&PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY")!=null&&!"".equals(PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY"))){
			sessionId=PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY");
			Log.e("","保存的seesion=***");
		}

		// 如果遇到错误信息，返回 null
		HttpResponse httpResponse = null;
		try {
			// An empty path skips the request and the empty string is returned unchanged.
			if (!"".equals(path)) {  //判断请求地址
				if(params!=null){  //如果带有参数
					//对参数进行url_encoded
					String paramStr = URLEncodedUtils.format(params, "UTF-8");
					// For example, params a=1 and b=x y give path?a=1&b=x+y, because
					// URLEncodedUtils.format form-encodes spaces as plus signs.
					path+="?"+paramStr;  //组合成 url+参数的形式
				}
				HttpGet getRequest = new HttpGet(path);
				// 如果 sessionId 已经存在，则尝试发送上去以免再停建立一个新的 session
				if (sessionId != null) {
					// Set by hand, so an id taken from preferences is sent even when the client's
					// cookie store has no matching cookie.
					getRequest.setHeader("Cookie", "JSESSIONID=" + sessionId);
				}

				Log.e(logTag, "path: " + path);
				Log.e(logTag, "params: " + params);

				System.out.println("s "+System.currentTimeMillis());
				lastRequestTime = System.currentTimeMillis();
				//建立请求
				httpResponse = httpClient.execute(getRequest);
				System.out.println("e "+System.currentTimeMillis());

				Log.e(logTag, "Status: " + httpResponse.getStatusLine().getStatusCode());
				// Only 200 is success; any other status, such as 404 or 500, ends with a null
				// result.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					//获取http请求的结果
					path = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");

					// 检测 sessionId
					List<Cookie> cookies = httpClient.getCookieStore().getCookies();
					// 如果能找到 sessionId，则更新它
					for (int i = 0; i < cookies.size(); i++) {
						// The cookie store keeps cookies from all earlier responses, and break
						// keeps the first cookie named JSESSIONID.
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							sessionId = cookies.get(i).getValue();
							System.out.println("获取的session  ***");
							break;
						}
					}

					// The id is written only when nothing is stored yet, so once a non-empty id is
					// saved, later ids stay in memory only.
					if(PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY")==null||"".equals(PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY"))){
						PreferenceHelper.getInstance(context).putString("JSESSIONID_KEY",
								sessionId);
						System.out.println("保存session");
					}

					Log.e(logTag, "JSESSIONID: " + (sessionId != null ? "***" : null));
				} else {  //如果请求失败，返回null
					// Consuming the body releases the connection held by the shared client before
					// the next request.
					if (httpResponse.getEntity() != null) httpResponse.getEntity().consumeContent();
					path = null;
				}
				// Integer division yields whole seconds, so a 1500 ms request logs as 1.
				Log.d(logTag,
						"请求耗时" + (System.currentTimeMillis() - lastRequestTime) / 1000 + "秒");
				Log.e(logTag, "result: " + path);
			}
		} catch (Exception e) {
			Log.d(logTag,
					"请求耗时" + (System.currentTimeMillis() - lastRequestTime) / 1000 + "秒");
			// Every exception is rethrown as ApiException with the original as its cause;
			// @SneakyThrows lets this checked exception escape without a throws clause.
			throw new ApiException("服务器连接失败或超时！", e);
		}
		// This is the body on 200, null on other statuses, or the untouched empty path when the
		// request was skipped.
		return path;
	}



	/**
	 * http请求 GET
	 *
	 * @param path
	 *            请求地址
	 * @param params
	 *            参数
	 * @param headers
	 *            (暂未使用)头文件
	 * @return 响应内容，请求失败时为 null
	 */
	@SneakyThrows
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static String get(String path, List<? extends NameValuePair> params, Map<String, String> headers) {
		// 如果遇到错误信息，返回 null
		HttpResponse httpResponse = null;
		// Same flow as getWithSession, except that preferences are never read or written; only an
		// id already in memory is sent.
		try {
			if (!"".equals(path)) {  //判断请求地址
				if(params!=null){  //如果带有参数
					//对参数进行url_encoded
					String paramStr = URLEncodedUtils.format(params, "UTF-8");
					path+="?"+paramStr;  //组合成 url+参数的形式
				}
				HttpGet getRequest = new HttpGet(path);
				// 如果 sessionId 已经存在，则尝试发送上去以免再停建立一个新的 session
				if (sessionId != null) {
					// Sent only if an earlier call on this class already set sessionId.
					getRequest.setHeader("Cookie", "JSESSIONID=" + sessionId);
				}

				Log.e(logTag, "path: " + path);
				Log.e(logTag, "params: " + params);

				System.out.println("s "+System.currentTimeMillis());
				lastRequestTime = System.currentTimeMillis();
				//建立请求
				httpResponse = httpClient.execute(getRequest);
				System.out.println("e "+System.currentTimeMillis());

				Log.e(logTag, "Status: " + httpResponse.getStatusLine().getStatusCode());
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					//获取http请求的结果
					path = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");

					// 检测 sessionId
					List<Cookie> cookies = httpClient.getCookieStore().getCookies();
					// 如果能找到 sessionId，则更新它
					for (int i = 0; i < cookies.size(); i++) {
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							sessionId = cookies.get(i).getValue();
							break;
						}
					}
					Log.e(logTag, "JSESSIONID: " + (sessionId != null ? "***" : null));
				} else {  //如果请求失败，返回null
					// Releases the shared connection before returning null.
					if (httpResponse.getEntity() != null) httpResponse.getEntity().consumeContent();
					path = null;
				}
				Log.d(logTag,
						"请求耗时" + (System.currentTimeMillis() - lastRequestTime) / 1000 + "秒");
				Log.e(logTag, "result: " + path);
			}
		} catch (Exception e) {
			Log.d(logTag,
					"请求耗时" + (System.currentTimeMillis() - lastRequestTime) / 1000 + "秒");
			throw new ApiException("服务器连接失败或超时！", e);
		}
		return path;
	}



	/**
	 * 发送 POST 请求
	 *
	 * @param path
	 *            请求地址
	 * @param params
	 *            参数
	 * @param headers
	 *            (暂未使用)头文件
	 * @return 响应内容，请求失败时为 null
	 */
	@SneakyThrows
	@SuppressWarnings("unchecked")
	public static String post(String path, List<? extends NameValuePair> params,
			Map<String, String> headers) {
		// Same preference seeding as getWithSession, but post never writes the id back to
		// preferences.
		if(sessionId==null&&PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY")!=null&&!"".equals(PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY"))){
			sessionId=PreferenceHelper.getInstance(context).getString("JSESSIONID_KEY");

			Log.e("","保存的seesion=***");
		}


		// 如果遇到错误信息，返回 null
		String ret = null;
		// 发送 POST 请求
		HttpPost postRequest = new HttpPost(path);
		// 如果 sessionId 已经存在，试着发送上去
		if (sessionId != null) {
			postRequest.setHeader("Cookie", "JSESSIONID="
					+ sessionId);
		}
		try {
			Log.e(logTag, "path: " + path);
			// params must be non-null, because a NullPointerException here is not caught: only
			// IOException is handled below.
			Log.e(logTag, "params: " + params.toString());
			// Parameters travel in a UTF-8 form-encoded body rather than the URL, e.g. a=1 and b=x
			// y become a=1&b=x+y.
			postRequest.setEntity(new UrlEncodedFormEntity(params,
					"UTF-8"));
			lastRequestTime = System.currentTimeMillis();
			HttpResponse httpResponse = httpClient.execute(postRequest);
			Log.e(logTag, "Status: " + httpResponse.getStatusLine().getStatusCode());
			// ret stays null for any status other than 200.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				ret = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
				// 检测 sessionId
				List<Cookie> cookies = httpClient.getCookieStore().getCookies();
				// 如果能找到 sessionId，则更新它
				for (int i = 0; i < cookies.size(); i++) {
					if ("JSESSIONID".equals(cookies.get(i).getName())) {
						sessionId = cookies.get(i).getValue();
						break;
					}
				}
				Log.e(logTag, "JSESSIONID: " + (sessionId != null ? "***" : null));
			} else if (httpResponse.getEntity() != null) {
				httpResponse.getEntity().consumeContent();
			}
			Log.e(logTag, "result: " + ret);
			Log.d(logTag,
					"请求耗时" + (System.currentTimeMillis() - lastRequestTime) / 1000 + "秒");
		} catch (IOException e) {
			Log.d(logTag,
					"请求耗时" + (System.currentTimeMillis() - lastRequestTime) / 1000 + "秒");
			// Only IOException, including UnsupportedEncodingException, is wrapped; runtime
			// exceptions propagate unchanged.
			throw new ApiException("服务器连接失败或超时！", e);
		}
		return ret;
	}

}
