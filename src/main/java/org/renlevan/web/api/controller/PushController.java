/*
 * Accepts a multipart POST carrying a translation file and a JSON form, pushes it into the
 * project, and returns the per-file results as JSON. After the request passes validation, the
 * controller builds one PushNotificationSupportDTO. It fills the DTO with two
 * locale-to-completeness maps, one read before the push and one read after, both through
 * checkCurrentTranslationState. It then hands the DTO and the project name to the mailing service.
 */
package org.renlevan.web.api.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.validation.Valid;

import org.renlevan.core.dto.PushResultDTO;
import org.renlevan.core.dto.RatioCollection;
import org.renlevan.core.form.PushForm;
import org.renlevan.core.service.SourceValidationService;
import org.renlevan.core.service.api.PushService;
import org.renlevan.core.service.api.TranslationRatioService;
import org.renlevan.core.service.api.VersionService;
import org.renlevan.mailing.DTO.PushNotificationSupportDTO;
import org.renlevan.mailing.service.TranslatorNotificationMailingService;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Rest for POST translation file.
 *
 */
@Controller
public class PushController {

    @Inject
    private VersionService versionService;

    @Inject
    private PushService pushService;

    @Inject
    private SourceValidationService sourceValidationService;

    @Inject
    private TranslationRatioService translationRatioService;

    @Inject
    private TranslatorNotificationMailingService translatorNotificationMailingService;

    /**
     * Push translation files into system for given project and version.
     *
     * @throws IOException
     * @throws BindException
     */
    @ResponseBody
    @RequestMapping(value = "/projects/{projectName}/versions/{versionName}/push", method = RequestMethod.POST, produces = "application/json")
    public List<PushResultDTO> push(@PathVariable String projectName,
                                    @PathVariable String versionName,
                                    @RequestPart("file") MultipartFile multipartFile,
                                    @RequestPart("data") @Valid PushForm pushForm) throws IOException, BindException {
        // The form and the uploaded file are checked together, and the returned Errors object is
        // thrown as a BindException, so nothing is pushed when it reports errors. This relies on
        // the service returning an Errors that is a BindException.
        Errors errors = sourceValidationService.validatePushForm(pushForm, multipartFile);
        if (errors.hasErrors()) {
            throw (BindException) errors;
        }

        versionService.getCurrentVersion(projectName);

        // One DTO is shared by both state checks and then by the mailing job, so the before and
        // after maps end up side by side in the same object.
        PushNotificationSupportDTO pushNotificationSupportDTO = new PushNotificationSupportDTO();

        // This snapshot must be taken before the push so the mailing job can compare each locale's
        // state before and after. It reads the version named in the path, as the one after does.
        checkCurrentTranslationState(pushNotificationSupportDTO, projectName, versionName, "before");

        // The push service receives only the form and the file, not the project or version from
        // the path; its result list is returned unchanged at the end.
        List<PushResultDTO> list = pushService.push(pushForm, multipartFile);

        checkCurrentTranslationState(pushNotificationSupportDTO, projectName, versionName, "after");

        // Called only after both maps are stored, so the job receives the before and the after
        // state together.
        translatorNotificationMailingService.executePushNotificationJob(projectName, pushNotificationSupportDTO);

        return list;
    }

    /**
     * Maps each locale returned by the ratio service to whether its translation counts as
     * complete, then stores the map in the before or after slot chosen by moment. Any moment other
     * than "before" or "after" builds the map but stores it nowhere. A locale missing from the
     * ratio map is absent from the status map.
     */
    private void checkCurrentTranslationState(PushNotificationSupportDTO pushNotificationSupportDTO, String projectName, String versionName, String moment) {
        Map<Locale, RatioCollection> ratioMap = translationRatioService.getRatioCollectionsByLocaleMap(projectName, versionName);

        Map<Locale, Boolean> statusMap = new HashMap<>();

        for (Locale locale : ratioMap.keySet()) {
            // The percentage is floored before comparing, so 99.9 becomes 99 and counts as
            // incomplete, 100.0 counts as complete, and 100.5 also floors to 100 and counts as
            // complete.
            if ((int) Math.floor(ratioMap.get(locale).getTranslateRatio().getPercentage()) == 100) {
                statusMap.put(locale, true);
            } else {
                statusMap.put(locale, false);
            }
        }

        if (moment.equals("before")) {
            pushNotificationSupportDTO.setIsTranslationDoneBeforePush(statusMap);
        }

        if (moment.equals("after")) {
            pushNotificationSupportDTO.setIsTranslationDoneAfterPush(statusMap);
        }

    }

}
