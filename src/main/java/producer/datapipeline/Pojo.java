/*
 * Posts a record string to a URL over HTTP and returns the response body as text. The record is
 * either re-encoded as a form or sent unchanged as JSON. sendPost parses the JSON object into a
 * map and turns each entry into a form pair, while sendJson sends the string as is. Each call
 * builds its own client, and the calls share no state.
 */
package producer.datapipeline;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.http.Consts;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Pojo {
    public static void main (String args[]) throws IOException {  
        //1. convert JSON to Map
        String jsonInString = "{\"username\": \"admin\", \"first_name\": \"System\", \"last_name\": \"Administrator\"}";
        Gson gson = new Gson();
        HashMap<String, String> map = gson.fromJson(jsonInString, HashMap.class);
    }
    
    public static String sendPost(String url, String dataJson) throws ClientProtocolException, IOException {

		HttpClient httpClient = HttpClientBuilder.create().build();
		HttpPost post = new HttpPost(url);
		
		 List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();

            // LAZILY_PARSED_NUMBER keeps each number's written text, so 10 is sent as "10" rather
            // than the "10.0" that Gson's default double parsing would give.
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    	// dataJson must hold a JSON object at the top level; a nested object or array is sent as
    	// its Java toString text, such as "{a=1}".
    	HashMap<String, Object> map = gson.fromJson(dataJson, HashMap.class);
        Set<String> set= map.keySet();
        for (String key : set) {
            // A JSON null becomes a pair with a null
            // value.
            urlParameters.add(new BasicNameValuePair(key, Objects.toString(map.get(key), null)));
        }
                
		// set form body and header
		post.setEntity(new UrlEncodedFormEntity(urlParameters, Consts.UTF_8));
        post.setHeader("Content-Type", "application/x-www-form-urlencoded");

		HttpResponse response = httpClient.execute(post);
		// EntityUtils decodes the body with the charset named in the response's Content-Type.
		return EntityUtils.toString(response.getEntity());

	}

	public static String sendJson(String url, String dataJson) throws ClientProtocolException, IOException {

		HttpClient httpClient = HttpClientBuilder.create().build();
		HttpPost post = new HttpPost(url);
		// The string is sent without parsing, under application/json with UTF-8.
		post.setEntity(new StringEntity(dataJson, ContentType.APPLICATION_JSON));
		HttpResponse response = httpClient.execute(post);
		return EntityUtils.toString(response.getEntity());

	}

    
}
