/*
 * Gives tests HTTP access to one shared embedded server. The first request creates the server,
 * adds the test pages and starts it, and later requests reuse it. Every request sends Basic
 * credentials whose password equals the user name. body reads a whole response, and get chains
 * request and body.
 */
package solberel.jmc.example;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;

/**
 * Requests pages of the example, started once on a free port with the test-only pages of
 * src/test/webapp under /test. Each user's password is the user name.
 */
public class ExampleClient
{
	private static Tomcat tomcat;

	/**
	 * Synchronized so that concurrent first calls cannot create and start two servers.
	 */
	public static synchronized HttpURLConnection request(String path, String user, String cookie)
		throws Exception
	{
		if(tomcat == null)
		{
			// Port 0 lets the connector bind any free port; the real port is read back from the
			// connector when the URL is built.
			tomcat = ExampleServer.create(0);
			ExampleServer.addWebapp(tomcat, "/test", "src/test/webapp");
			tomcat.start();
		}
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + path);
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		String credentials = user + ":" + user;
		connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes("UTF-8")));
		// A null cookie sends no Cookie header, so the server treats the request as a new visit.
		if(cookie != null) connection.setRequestProperty("Cookie", cookie);
		return connection;
	}

	/**
	 * The body of the page, or of the error report when the request failed.
	 */
	public static String body(HttpURLConnection connection)
		throws Exception
	{
		// getInputStream throws for status 400 and above, so those responses are read from the
		// error stream.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		// The \A delimiter matches only at the start of input, so the whole stream is one token.
		// An empty body has no token and gives the empty string.
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	public static String get(String path, String user)
		throws Exception
	{
		return body(request(path, user, null));
	}
}
