<%@ taglib uri="/solberel/jmc/l10n" prefix="l10n" %>
<l10n:init language="ja"><l10n:str key="word">one</l10n:str> [<%= java.util.Locale.getDefault() %>]</l10n:init>
<jsp:include page="inner.jsp"/>
