<%@ taglib uri="/solberel/jmc/l10n" prefix="l10n" %>
<l10n:init language="ja"><l10n:str key="word">two</l10n:str></l10n:init>
