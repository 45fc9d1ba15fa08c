<%@ taglib uri="/solberel/jmc/security" prefix="security" %>
<security:userLogout/>
<html>
<body>
<p>Signed out.</p>
<p>New session: [<%= request.getSession().getId() %>]</p>
<p>Its attributes: <%= java.util.Collections.list(request.getSession().getAttributeNames()) %></p>
<p><a href="index.jsp">Back</a></p>
</body>
</html>
