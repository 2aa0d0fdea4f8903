/*
 * Writes HTML pages into a temporary folder and drives HelpBrowser without a user. One test checks
 * that the first page is shown, that an activated hyperlink loads the linked page, and that
 * pressing the first button of the south panel disposes the window. The other test checks that a
 * missing file leaves the browser undisplayable once its error dialog is closed. The text helper
 * reads the Document as plain text, so markup is stripped and contains matches body words.
 */
package ixtator.andrew.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpBrowserTest
{
   @Rule
   public TemporaryFolder Temp = new TemporaryFolder();

   private File page(String name, String body) throws Exception
   {
      File f = Temp.newFile(name);
      FileWriter writer = new FileWriter(f);
      writer.write("<html><body>" + body + "</body></html>");
      writer.close();
      return f;
   }

   private String text(JEditorPane pane) throws Exception
   {
      Document doc = pane.getDocument();
      return doc.getText(0, doc.getLength());
   }

   @Test
   public void showsPageFollowsLinkAndClosesOnOk() throws Exception
   {
      File first = page("first.html", "First page <a href=\"second.html\">next</a>");
      page("second.html", "Second page");
      HelpBrowser hb = new HelpBrowser(first.getPath());
      // The editor is reached through JSPane's viewport, so this depends on the editor being that
      // scroll pane's view.
      JEditorPane pane = (JEditorPane)hb.JSPane.getViewport().getView();
      assertTrue(text(pane).contains("First page"));

      // The relative link resolves against the help file's folder, as a click on it does.
      URL link = new URL(((HTMLDocument)pane.getDocument()).getBase(), "second.html");
      // hyperlinkUpdate is called directly with an ACTIVATED event, the path a click on the link
      // takes.
      hb.hyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, link));
      // Links load on a background thread.
      for(int i=0; i < 50 && !text(pane).contains("Second page"); i++)
         Thread.sleep(100);
      // The polling above waits up to 50 times 100 ms, about five seconds, before this assertion
      // fails.
      assertTrue(text(pane).contains("Second page"));

      // The button is found by position, as the first component of the panel in the SOUTH region;
      // changing that layout breaks this lookup.
      BorderLayout border = (BorderLayout)hb.getContentPane().getLayout();
      JPanel south = (JPanel)border.getLayoutComponent(BorderLayout.SOUTH);
      ((JButton)south.getComponent(0)).doClick();
      // isDisplayable being false means the window was disposed, not just hidden.
      assertFalse(hb.isDisplayable());
   }

   @Test
   public void missingFileShowsErrorAndNoWindow()
   {
      // The error dialog is modal: the timer's thread closes it so that the constructor returns.
      Timer closer = new Timer(100, e ->
      {
         // Only showing JDialogs are disposed, so any other window is left alone.
         for(Window w : Window.getWindows())
            if(w instanceof JDialog && w.isShowing())
               w.dispose();
      });
      closer.start();
      HelpBrowser hb = new HelpBrowser(new File(Temp.getRoot(), "missing.html").getPath());
      // Stopping the timer keeps it from closing dialogs in later tests.
      closer.stop();
      assertFalse(hb.isDisplayable());
   }
}
