package feature.demo;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * Loads the image of a splash ad from the ad images service (location + image, with the ads
 * setting) into the settings folder's "ads" folder, in the background; an answer without an image
 * stores none.
 */
public class SplashImages
{
  public static void load(final String setting, final String image, final String location)
  {
    if (StringUtils.isEmpty(location))
      return;
    final File target = new File(new File(ClientConfig.getInstance().getSettingsDir(), "ads"), image);
    Thread t = new Thread(() -> {
      try {
        HttpURLConnection c = (HttpURLConnection)new URL(location + image + "?ads=" + URLEncoder.encode(setting, "UTF-8")).openConnection();
        if (c.getResponseCode() != HttpURLConnection.HTTP_OK || c.getContentLengthLong() == 0) {
          StringUtils.log("No ad image " + image + " (" + c.getResponseCode() + ")");
          return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = c.getInputStream()) {
          Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
      } catch (Exception e) {
        StringUtils.warn("Cannot load ad image " + image + ": " + e);
      }
    }, "splash-images");
    t.setDaemon(true);
    t.start();
  }
}
