/*
 * Declares one operation that builds a Filebeat configuration from a directory path and a log root
 * path, and may throw I/O or FreeMarker template errors.
 */
package com.quanovio.abilitylog.service;

import freemarker.template.TemplateException;

import java.io.IOException;

public interface InitFileBeatYmlService {

    void doService(String linuxPath, String logRootPath) throws IOException, TemplateException;
}
