<%@ taglib uri="/solberel/jmc/l10n" prefix="l10n" %>
<l10n:str key="word">one</l10n:str>
