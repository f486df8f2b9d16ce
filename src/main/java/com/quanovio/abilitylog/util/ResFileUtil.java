/*
 * Copies every file under a classpath folder, whether it sits in a jar or a classes directory, to
 * a folder on disk, keeping each file's path below that folder.
 */
package com.quanovio.abilitylog.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * 资源文件工具类
 */
public final class ResFileUtil {

    private ResFileUtil() {
    }

    /**
     * 将classpath下resPath目录中的文件（含子目录）拷贝到destPath，jar包内与classes目录均可
     */
    public static void batCopyFileFromRes(String resPath, String destPath) throws IOException {
        // Strips and re-adds slashes, so "conf" and "/conf/" both give "/conf/", which the path
        // cut below searches for.
        String root = "/" + StringUtils.strip(resPath, "/") + "/";
        // The classpath*: prefix gathers matches from every classpath root, not just the first.
        Resource[] resources = new PathMatchingResourcePatternResolver().getResources("classpath*:" + root + "**");
        for (Resource resource : resources) {
            String url = resource.getURL().toString();
            // Folders, in a jar or on disk, end with a slash; only files are copied.
            if (url.endsWith("/")) {
                continue;
            }
            // For example, ".../app.jar!/conf/a/b.txt" with root "/conf/" gives "a/b.txt".
            String relativePath = url.substring(url.lastIndexOf(root) + root.length());
            try (InputStream inputStream = resource.getInputStream()) {
                // Missing parent folders are created, and an existing file is overwritten.
                FileUtils.copyInputStreamToFile(inputStream, new File(destPath, relativePath));
            }
        }
    }
}
