/*
 * Builds embedded Tomcat servers that serve the example web application straight from the source
 * tree, with users and roles read into an in-memory realm. create only configures a server. main
 * then starts it on the chosen port and blocks, while tests first add their own webapp and then
 * start it.
 */
package solberel.jmc.example;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.realm.MemoryRealm;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Serves the example web application (src/example/webapp) in embedded Tomcat 9 at
 * http://localhost:PORT/, PORT from the system property "port" (8080). Users sign in from
 * the example's WEB-INF/tomcat-users.xml.
 */
public class ExampleServer
{
	public static Tomcat create(int port)
	{
		Tomcat tomcat = new Tomcat();
		// Relative paths resolve against the working directory, so the server must be run from the
		// project root.
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		// Calling getConnector creates the default connector for the port just set; without it the
		// server would start with no listening connector.
		tomcat.getConnector();
		MemoryRealm realm = new MemoryRealm();
		realm.setPathname(new File("src/example/webapp/WEB-INF/tomcat-users.xml").getAbsolutePath());
		// The realm is set on the engine, so every context added later, including the test one,
		// authenticates against it.
		tomcat.getEngine().setRealm(realm);
		addWebapp(tomcat, "", "src/example/webapp");
		return tomcat;
	}

	/**
	 * Adds a web application whose pages find the library's TLDs in the compiled classes.
	 */
	public static Context addWebapp(Tomcat tomcat, String path, String dir)
	{
		Context context = tomcat.addWebapp(path, new File(dir).getAbsolutePath());
		((StandardJarScanner)context.getJarScanner()).setScanAllDirectories(true);
		return context;
	}

	public static void main(String[] args)
		throws Exception
	{
		Tomcat tomcat = create(Integer.getInteger("port", 8080).intValue());
		tomcat.start();
		// Blocks until the server receives its shutdown command.
		tomcat.getServer().await();
	}
}
