/*
 * Carries, per locale, whether a project's translation was complete before and after a push. The
 * mailing service compares the two maps to find locales that lost completeness.
 */
package org.renlevan.mailing.DTO;

import java.util.Locale;
import java.util.Map;

public class PushNotificationSupportDTO {

    private Map<Locale, Boolean> isTranslationDoneBeforePush;

    /**
     * A locale missing from this map counts as not done after the push.
     */
    private Map<Locale, Boolean> isTranslationDoneAfterPush;

    public Map<Locale, Boolean> getIsTranslationDoneBeforePush() {
        return isTranslationDoneBeforePush;
    }

    public void setIsTranslationDoneBeforePush(Map<Locale, Boolean> isTranslationDoneBeforePush) {
        this.isTranslationDoneBeforePush = isTranslationDoneBeforePush;
    }

    public Map<Locale, Boolean> getIsTranslationDoneAfterPush() {
        return isTranslationDoneAfterPush;
    }

    public void setIsTranslationDoneAfterPush(Map<Locale, Boolean> isTranslationDoneAfterPush) {
        this.isTranslationDoneAfterPush = isTranslationDoneAfterPush;
    }
}
