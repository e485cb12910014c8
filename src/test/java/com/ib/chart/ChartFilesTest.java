package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import twslaunch.Program;

import com.ib.chart.action.ChartActions;
import com.ib.chart.gui.ImageDialog;

/**
 * A chart saved as a definition (.def) opens again with its contract and bar size; a chart
 * saved as PNG shows in the image dialog.
 */
public class ChartFilesTest extends ChartTestBase
{
  @Test
  public void aSavedChartDefinitionOpensAgainAndASavedImageShows() throws Exception {
    ChartWindow first = openChart(contract(5001));
    perform(first, ChartActions.changeBarSize);
    String barSize = first.getChartSettings().getPrimaryGraph().getBarSize().toString();
    waitForBars(first);

    File def = new File(m_dir, "gold");
    performLater(first, ChartActions.saveChart);
    choose(def);
    File saved = new File(m_dir, "gold.def");
    Program.waitFor(() -> saved.length() > 0);
    assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("5001"));

    // another window opens the definition: it shows the saved contract and bar size
    ChartWindow second = openChart(contract(5002));
    performLater(second, ChartActions.openChart);
    choose(saved);
    Program.waitFor(() -> second.getChartSettings().getPrimaryGraph().getConid() == 5001);
    assertEquals(barSize, second.getChartSettings().getPrimaryGraph().getBarSize().toString());
    waitForBars(second);

    File png = new File(m_dir, "gold.png");
    performLater(second, ChartActions.saveImage);
    choose(png);
    Program.waitFor(() -> png.length() > 0);
    BufferedImage image = ImageIO.read(png);
    assertTrue(image.getWidth() > 100 && image.getHeight() > 100);

    performLater(second, ChartActions.openChartImage);
    choose(png);
    ImageDialog dialog = Program.waitForComponent(ImageDialog.class);
    assertEquals(image.getWidth(), dialog.getImageWidth());
  }
}
