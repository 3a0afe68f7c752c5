/*
 * Checks a push upload beyond the form's annotations and reports an empty file as a global error
 * bound to the form under the name pushForm.
 */
package org.renlevan.core.service;

import org.renlevan.core.form.PushForm;
import org.springframework.stereotype.Service;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SourceValidationService {

    public Errors validatePushForm(PushForm pushForm, MultipartFile multipartFile) {
        BindException errors = new BindException(pushForm, "pushForm");
        // Empty means no file was chosen or the file has no bytes, as in the test's blank-file
        // push.
        if (multipartFile.isEmpty()) {
            errors.reject("file.empty");
        }
        return errors;
    }
}
