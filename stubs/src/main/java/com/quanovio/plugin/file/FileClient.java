/*
 * Stand-in for the maker's file-server client plugin, which can't be had. It holds only what this
 * library calls: downLoadToInputStream opens what the path names (a plain path, file: or
 * classpath:) on this machine instead of downloading it from the file server.
 */
package com.quanovio.plugin.file;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.stereotype.Component;
import org.springframework.util.ResourceUtils;

@Component
public class FileClient {

    public InputStream downLoadToInputStream(String path) throws IOException {
        return ResourceUtils.getURL(path).openStream();
    }
}
