<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="/solberel/jmc/security" prefix="security" %>
<%@ taglib uri="/solberel/jmc/http" prefix="http" %>
<%@ taglib uri="/solberel/jmc/l10n" prefix="l10n" %>
<%
	// The page sets the l10n debug mode (on, color or off) when a debug parameter is given.
	if (request.getParameter("debug") != null)
		session.setAttribute("solberel.jmc.l10n_debug", request.getParameter("debug"));
%>
<html>
<body>
<p>Signed in as: <security:getUser/></p>
<security:getUser id="user"/>
<p>Stored user: <%= user %></p>
<security:userInRole role="manager">
<p>Shown to managers only.</p>
</security:userInRole>

<http:parameter id="q" urlEncodedId="qEncoded"/>
<http:parameter id="topic" name="subject" default="none"/>
<p>q: [<%= q %>]</p>
<p>q encoded: [<%= qEncoded %>]</p>
<p>topic: [<%= topic %>]</p>

<l10n:init language="${param.lang}">
<h1><l10n:str key="title">Welcome to "Security"</l10n:str></h1>
<l10n:str id="greeting">Hello <l10n:strParam id="name"><%= user %></l10n:strParam>, it's good to see you.</l10n:str>
<p>Greeting: <%= greeting %></p>
<p><l10n:str key="farewell">See you soon.</l10n:str></p>
</l10n:init>

<p><a href="index.jsp?lang=ja">日本語</a> | <a href="logout.jsp">Sign out</a></p>
</body>
</html>
