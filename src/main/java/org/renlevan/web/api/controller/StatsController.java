/*
 * Exposes JSON endpoints on a project's stats path. POST validates a StatsForm body and passes it
 * to StatsService to be added, and DELETE removes the stats for the project named in the path.
 * Both return true once the service call returns.
 */
package org.renlevan.web.api.controller;

import javax.inject.Inject;
import javax.validation.Valid;

import org.renlevan.core.form.StatsForm;
import org.renlevan.core.service.api.StatsService;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Rest class for Stats.
 *
 */
@Controller
@RequestMapping(produces = "application/json")
public class StatsController {

    @Inject
    private StatsService statsService;

    /**
     * POST Method for Stats.
     *
     * @throws BindException
     */
    @ResponseBody
    @RequestMapping(value = "/projects/{projectName}/stats", method = RequestMethod.POST)
    public Boolean post(@Valid @RequestBody StatsForm statsForm) throws BindException {
        // The projectName path segment is not bound here, so the service gets only the validated
        // form body.
        statsService.addStats(statsForm);
        return true;
    }

    /**
     * DELETE Method for Stats.
     *
     */
    @ResponseBody
    @RequestMapping(value = "/projects/{projectName}/stats", method = RequestMethod.DELETE)
    public Boolean delete(@PathVariable String projectName) {
        // The project is chosen solely by the path variable.
        statsService.deleteStats(projectName);
        return true;
    }

}
