<%@ page pageEncoding="UTF-8" %>
<%@ taglib uri="/solberel/jmc/l10n" prefix="l10n" %>
<%-- Japanese strings for /index.jsp; "farewell" is left undefined, so its English body shows. --%>
<l10n:define>
<l10n:defineStr id="title">\"Security\" へようこそ</l10n:defineStr>
<l10n:defineStr id="greeting">こんにちは、<l10n:strParam id="name"/>さん。\nお元気ですか。</l10n:defineStr>
</l10n:define>
