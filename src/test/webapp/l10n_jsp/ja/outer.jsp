<%@ taglib uri="/solberel/jmc/l10n" prefix="l10n" %>
<l10n:define><l10n:defineStr id="word">ichi</l10n:defineStr></l10n:define>
