/*
 * Emails translators of every locale whose translation was done before a push but not after it.
 * For each such locale it looks up translator addresses by project and language tag, then sends
 * one plain-text message per address through the injected MailSender.
 */
package org.renlevan.mailing.service;

import javax.inject.Inject;

import org.renlevan.mailing.DTO.PushNotificationSupportDTO;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.stereotype.Service;

@Service
public class TranslatorNotificationMailingService {

    @Inject
    private JdbcTemplate jdbcTemplate;

    @Inject
    private MailSender mailSender;

    public void executePushNotificationJob(String projectName, PushNotificationSupportDTO pushNotificationSupportDTO) {
        pushNotificationSupportDTO.getIsTranslationDoneBeforePush().forEach((locale, done) -> {
            // Only the before map is iterated, so a locale that appears only after the push never
            // triggers mail.
            if (done && !pushNotificationSupportDTO.getIsTranslationDoneAfterPush().getOrDefault(locale, false)) {
                for (String email : jdbcTemplate.queryForList("SELECT email FROM translator WHERE project = ? AND locale = ?",
                        String.class, projectName, locale.toLanguageTag())) {
                    SimpleMailMessage message = new SimpleMailMessage();
                    message.setTo(email);
                    message.setSubject("Translation no longer complete");
                    message.setText("The " + locale.toLanguageTag() + " translation of " + projectName + " is no longer complete.");
                    // Sends run one by one, so an exception from one send stops the messages that
                    // remain.
                    mailSender.send(message);
                }
            }
        });
    }
}
