/*
 * A Robolectric shadow of ARouter's ClassUtils that answers getFileNameByPackageName from the JVM
 * class path. It first asks the class loader for every location of the package's folder and reads
 * class directories and jar entries there. It then walks java.class.path to reach jars the loader
 * misses. Both passes add into one set, so a class found twice is listed once.
 */
package com.dorrora.bbcloud.harness;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: ARouter lists its generated route classes by scanning the APK's dex files, which a
 * Robolectric run does not have. This lists the classes of the package on the JVM class path
 * instead (class directories and jars), so the real LogisticsCenter loads them.
 */
@Implements(ClassUtils.class)
public class ShadowArouterClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName)
      throws IOException {
    // The package turned into a resource path, e.g. "a.b.c" becomes "a/b/c/". The trailing slash
    // keeps the jar prefix test from matching a package whose name merely starts the same.
    String dir = packageName.replace('.', '/') + '/';
    Set<String> classNames = new HashSet<>();
    ClassLoader loader = ShadowArouterClassUtils.class.getClassLoader();
    Enumeration<URL> urls = loader.getResources(dir);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      // A file URL is a class directory on disk. A jar URL points inside an archive, whose entries
      // are then filtered by prefix.
      if ("file".equals(url.getProtocol())) {
        try {
          addFromDirectory(new File(url.toURI()), packageName, classNames);
        } catch (URISyntaxException e) {
          throw new IOException(e);
        }
      } else if ("jar".equals(url.getProtocol())) {
        JarURLConnection connection = (JarURLConnection) url.openConnection();
        // With caching off, the JarFile from this connection is not shared, so closing it in the
        // try block leaves other users unaffected.
        connection.setUseCaches(false);
        try (JarFile jar = connection.getJarFile()) {
          addFromJar(jar, dir, classNames);
        }
      }
    }
    // Jars without directory entries are not found by getResources(dir).
    for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
      File file = new File(entry);
      if (file.isDirectory()) {
        addFromDirectory(new File(file, dir), packageName, classNames);
      } else if (file.isFile() && entry.endsWith(".jar")) {
        try (JarFile jar = new JarFile(file)) {
          addFromJar(jar, dir, classNames);
        }
      }
    }
    return classNames;
  }

  private static void addFromDirectory(File dir, String packageName, Set<String> classNames) {
    File[] files = dir.listFiles();
    // listFiles gives null for a missing folder, which the class-path pass meets for every
    // directory that lacks this package.
    if (files == null) {
      return;
    }
    for (File file : files) {
      String name = file.getName();
      if (file.isFile() && name.endsWith(".class")) {
        classNames.add(packageName + '.' + name.substring(0, name.length() - ".class".length()));
      }
    }
  }

  private static void addFromJar(JarFile jar, String dir, Set<String> classNames) {
    Enumeration<JarEntry> entries = jar.entries();
    while (entries.hasMoreElements()) {
      String name = entries.nextElement().getName();
      // The slash test after the prefix keeps only classes directly in the package, not those in
      // its subpackages.
      if (name.startsWith(dir) && name.endsWith(".class") && name.indexOf('/', dir.length()) < 0) {
        classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
      }
    }
  }
}
