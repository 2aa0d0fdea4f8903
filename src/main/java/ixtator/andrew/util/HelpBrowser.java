/*
 * Shows an HTML help page in a window with an Ok button, and follows links clicked inside the
 * page. Each constructor stores its position, size or file-name choices in fields and then calls
 * runGui, which builds the frame, loads the page named by FileName and makes the frame visible.
 * The page is loaded in two steps: first as a URL through setPage, then by reading the file itself
 * into the pane's document. hyperlinkUpdate is registered on the pane in runGui and replaces the
 * page when a link is clicked. A resize listener keeps the scroll pane in proportion to the frame.
 */
package ixtator.andrew.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class HelpBrowser extends JFrame implements HyperlinkListener
{
   private BorderLayout border;
   private Container content;
   private JButton JBOk;
   private JEditorPane JEPane;
   private HTMLEditorKit HtmlKit;
   private Font JWFont;
   JPanel JPCenter;
   private JPanel JPSouth;
   JScrollPane JSPane;

   /**
    * Default frame origin and size, passed to setBounds in runGui unless a constructor replaces
    * them.
    */
   private int DistX = 20;
   private int DistY = 20;
   private int Width = 410;
   private int Height = 380;
   Dimension ScrollPaneDim;

   /**
    * Used both as a URL string for setPage and as a file path for the reader; as a File, the
    * default name is resolved against the working directory.
    */
   private String FileName = "intro.html";
   private File HELP;
   private final String ContentType = "text/html";

   public HelpBrowser(String hpfile)
   {
      FileName = hpfile;
      runGui();
   }

   public HelpBrowser(int width, int height)
   {
      Width = width;
      Height = height;
      runGui();
   }

   public HelpBrowser(int distx, int disty, int width, int height)
   {
      DistX = distx;
      DistY = disty;
      Width = width;
      Height = height;
      runGui();
   }

   public HelpBrowser(int distx, int disty, int width, int height, String hpfile)
   {
      DistX = distx;
      DistY = disty;
      Width = width;
      Height = height;
      FileName = hpfile;
      runGui();
   }
	
   public HelpBrowser(int width, int height, String hpfile)
   {
      Width = width;
      Height = height;
      FileName = hpfile;
      runGui();
   }

   /**
    * Changes only the stored name. The page is loaded in runGui, which the constructors call, so
    * this call does not reload a window that is already shown.
    */
   public void setUrl(String hpfile)
   {
      FileName = hpfile;
   }

   protected void runGui()
   {
      JWFont = new Font("Arial", Font.PLAIN, 12);
    //////////////////////////////////////////////////////////////
    //                     Layout for Frame                     //
    //////////////////////////////////////////////////////////////
      setTitle("Help Browser");
      setBounds(DistX, DistY, Width, Height);
      border = new BorderLayout();
      content = getContentPane();
      content.setLayout(border);
  
      HELP = new File(FileName);
   //////////////////////////////////////////////////////////////
   //                       Set up a j edit pane for html       //
   //////////////////////////////////////////////////////////////

      JPCenter = new JPanel();
      JEPane = new JEditorPane();
      HtmlKit = new HTMLEditorKit();
      JEPane.setEditorKit(HtmlKit);
      JEPane.setEditable(false);
      JEPane.addHyperlinkListener(this);
      JEPane.setContentType(ContentType);  // set file type to be html
         
      try
      {
         // setPage parses the string as a URL, so a name with no protocol, such as intro.html,
         // fails here. The error is only printed because the file is read directly below.
         JEPane.setPage(FileName);
      }
      catch(Exception ed)
      {
         System.err.println("Error: " + ed);
      }
      try
      {
         BufferedReader textReader = new BufferedReader(new FileReader(HELP));
         try
         {
            ((HTMLDocument)JEPane.getDocument()).setBase(HELP.toURI().toURL());
            // The base set on the line above lets relative links and images resolve against the
            // help file's folder. read inserts the parsed HTML at offset 0.
            HtmlKit.read(textReader, JEPane.getDocument(), 0); // read text file into html doc.
         }
         catch(IOException ioe) 
         {
		      JOptionPane.showMessageDialog(this,"Error reading file: " + HELP.getAbsolutePath(), "Error", JOptionPane.ERROR_MESSAGE);
            // Each failure disposes the frame and returns before it is made visible, so no empty
            // window appears. The constructor still returns the disposed object.
            dispose();
            return;
         }
         catch (BadLocationException ble)
         {
            JOptionPane.showMessageDialog(this,"Bad location: " + ble, "Error", JOptionPane.ERROR_MESSAGE);
            dispose();
            return;
         }
      }
      catch(FileNotFoundException fle)
      {
         JOptionPane.showMessageDialog(this,fle, "Error", JOptionPane.ERROR_MESSAGE);
         dispose();
         return;
      }
      JSPane = new JScrollPane(JEPane);
      // The scroll pane takes 95% of the width and 80% of the height, leaving room for the button
      // row. With the default 410 by 380 it is 389 by 304.
      ScrollPaneDim = new Dimension((int)(Width*0.95), (int)(Height*.8));
      JSPane.setPreferredSize(ScrollPaneDim);
      JPCenter.add(JSPane); // add scroll pane to panel
      content.add(JPCenter, BorderLayout.CENTER);
      
   //////////////////////////////////////////////////////////////
   //                         Set up a panel for button            //
   //////////////////////////////////////////////////////////////

      JPSouth = new JPanel();
      JBOk = new JButton("Ok");
      JBOk.setMnemonic('O');
      JBOk.setFont(JWFont);
      JBOk.addActionListener
      (new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               if (e.getSource() == JBOk)
               {
                  dispose(); // close window.
               }
            }
         });
      JPSouth.add(JBOk); // add button for ok
      content.add(JPSouth, BorderLayout.SOUTH); // add panel for button
      // pack sizes the frame from preferred sizes, so the scroll pane dimension above decides the
      // final size rather than the width and height given to setBounds.
      pack();
      setVisible(true);
      addComponentListener
      (new ComponentAdapter()
         {
            public void componentResized(ComponentEvent ce)
            {
               int x = getWidth();
               int y = getHeight();
               // Recomputed from the frame's current size on each resize. revalidate lays the
               // panel out again with the new preferred size.
               ScrollPaneDim = new Dimension((int)(x*0.95), (int)(y*0.8));
               JSPane.setPreferredSize(ScrollPaneDim);
               JPCenter.revalidate();
            }
         });
   }// runGui()

   public void hyperlinkUpdate(final HyperlinkEvent he)
   {
      // Only clicks are handled; the ENTERED and EXITED events produced by hovering are ignored.
      if(he.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
      {
         try
         {
            // If the load fails, the current page stays and the error is shown in a dialog.
            JEPane.setPage(he.getURL());
         }
         catch(IOException ioe)
         {
            JOptionPane.showMessageDialog(this, ioe, "Link Error", JOptionPane.ERROR_MESSAGE);
         }
      }
   }
}
