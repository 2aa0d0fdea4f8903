package ixtator.andrew.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/** Simple directory lister.
**Can produce recursive or non-recursive lists.
**will return an array of length 1 and set contents
**to "(null)" if parent node not set.
<p>
@version 1.01
*/
public class DirLister
{
   /** Version 1.01	 */
   private static final String VERSION = "1.01";
   /** List only non-directories.	 */
   public static final int FILES_ONLY = 0;
   /** List all directories and non-directories.	 */
   public static final int FILES_AND_DIRECTORIES = 1;
   /** List only directories.	 */
   public static final int DIRECTORIES_ONLY = 2;
   /** The IO file filter used to select files and directories to add to the list	 */
   private FileFilter IOFF = null;
   /** The {@link javax.swing.filechooser.FileFilter} used to select files and directories.	 */
   private javax.swing.filechooser.FileFilter FCFF = null;
   /** Used when the parent node is not set.	 */
   public final String NULL_PARENT_NODE = "(null)";
   /** The begin location for the search.	 */
   private String ParentNode = null;
   /** Does the search have to be recursive?	 */
   private boolean Recursive = true;
   /** String[] that will hold the list of directories and files.	 */
   private String[] ReturnList = null;
   /** ArrayList file we can indefinetely add to.	 */
   private ArrayList FileList = null;
   /** The number of files that were added to the list.	 */
   private int TotalCount = 0;
   /** Controlling the types of files added.	 */
   private int ListControl = FILES_ONLY;
   /** Lists paths relative to the parent node.	 */
   private boolean RelativePath = false;
   /** Size of the parent node String.	 */
   private int PNodeLen = 0;

   /** Creates a lister with no parent node set.	 */
   public DirLister() {}

   /** Constructor using a {@link javax.swing.filechooser.FileFilter} to help list only files of specified qualities.
   @param ff The filter used to decide which paths get added to the list and which do not.
   */
   public DirLister(javax.swing.filechooser.FileFilter ff)
   {
      // Keeps only the Swing filter; the io filter is cleared, so at most one filter is ever
      // active.
      setFileFilter(ff);
   }

   /** Same as {@link DirLister(javax.swing.filechooser.FileFilter)} but uses an io filter.*/
   public DirLister(FileFilter ff)
   {
      setFileFilter(ff);
   }

   /** Sets the search origin as a String and list type.
   **Possible values for listtype are:<br>
   **<li>FILES_ONLY</li>
   **<li>FILES_AND_DIRECTORIES</li>
   **<li>DIRECTORIES_ONLY</li>
   <b>NOTE>:</b>
   Calls method {@link setParentNode(String)} with <i>pnode</i>.
   @param pnode The start location for file listing.
   @param listtype DirLister.FILES_ONLY, DirLister.FILES_AND_DIRECTORIES or DirLister.DIRECTORIES_ONLY.
   */
   public DirLister(String pnode, int listtype)
   {
      setParentNode(pnode);
      // Out-of-range list types are clamped, not rejected: -5 becomes FILES_ONLY (0) and 7 becomes
      // DIRECTORIES_ONLY (2).
      if(listtype < FILES_ONLY)
         ListControl = FILES_ONLY;
      else if(listtype > DIRECTORIES_ONLY)
         ListControl = DIRECTORIES_ONLY;
      else ListControl = listtype;
   }

   /** Same as {@link DirLister(String, int)} but uses a File as the start location.*/
   public DirLister(File pnode, int listtype)
   {
      setParentNode(pnode);
      if(listtype < FILES_ONLY)
         ListControl = FILES_ONLY;
      else if(listtype > DIRECTORIES_ONLY)
         ListControl = DIRECTORIES_ONLY;
      else ListControl = listtype;
   }

   /** Sets the search origin (parent node) as a String.
   <b>NOTE>:</b>
   Calls method {@link setParentNode(String)} with <i>pnode</i>.
   @param pnode The start location for file listing.
   */
   public DirLister(String pnode)
   {
      setParentNode(pnode);
   }

   /** Same as {@link DirLister(String)} but uses a File as the start location.*/
   public DirLister(File pnode)
   {
      setParentNode(pnode);
   }

   /** Method to return the current version.*/
   public static final String getVersion()
   {
      System.out.println("Version " + VERSION);
      return VERSION;
   }

   /** Sets whether the returned list holds paths relative to the parent node.
   **e.g. given list c:\temp\blah5\blah3.log with parent node set to
   **c:\temp would return blah5\blah3.log
   @param rp Set to true or false.
   */
   public void setRelativePath(boolean rp)
   {
      RelativePath = rp;
   }

   /** Returns value of setting of RelativePath.
   @return The RelativePath boolean.
   */
   public final boolean getRelativePathSetting()
   {
      return RelativePath;
   }

   /** Make sure no file filter is in place.*/
   public void unsetFileFilter()
   {
      FCFF = null;
      IOFF = null;
   }

   /** Set's the File filter to the one given.*/
   public void setFileFilter(javax.swing.filechooser.FileFilter ff)
   {
      FCFF = ff;
      IOFF = null;
   }

   /** Same as {@link setFileFilter(javax.swing.filechooser.FileFilter)} but uses an io filter.*/
   public void setFileFilter(FileFilter ff)
   {
      IOFF = ff;
      FCFF = null;
   }

   /**
    * Clamps as the constructors do, so ListControl always stays within 0..2.
    */
   public void setListType(int listtype)
   {
      if(listtype < FILES_ONLY)
         ListControl = FILES_ONLY;
      else if(listtype > DIRECTORIES_ONLY)
         ListControl = DIRECTORIES_ONLY;
      else ListControl = listtype;
   }

   public final int getListType()
   {
      return ListControl;
   }

   /** Sets the parent node as a String.
   @param pnode The String designating the parent location.
   @return If <b>true</b> parent node was set. <b>false</b> if the string
   given does not point to a directory.
   */
   public boolean setParentNode(String pnode)
   {
      try
      {
         File tempfile = new File(pnode);
         // On failure ParentNode keeps its old value, so an earlier valid node stays in effect.
         if(tempfile.isDirectory())
            ParentNode = tempfile.getAbsolutePath();
         else
         {
            System.err.println("Error: " + pnode + " is not a valid directory.");
            return false;
         }
      }
      catch(NullPointerException npe)
      {
         System.err.println("Error: attempt to set parent node to null.");
         return false;
      }
      return true;
   }

   /** Sets the parent node as a File.
   @param pnode The File designating the parent location.
   @return If <b>true</b> parent node was set. <b>false</b> if the file
   given is not a directory.
   */
   public boolean setParentNode(File pnode)
   {
      try
      {
         // A null File throws inside the try and is caught, so null returns false instead of
         // throwing.
         if(pnode.isDirectory())
            ParentNode = pnode.getAbsolutePath();
         else
         {
            System.err.println("Error: invalid directory.");
            return false;
         }
      }
      catch(NullPointerException npe)
      {
         System.err.println("Error: attempt to set parent node to null.");
         return false;
      }
      return true;
   }

   /** Retrieves the current parent node.
   @return The location of the parent node or {@link NULL_PARENT_NODE} if not set.
   */
   public final String getParentNode()
   {
      // Returns the "(null)" marker instead of null, so callers must compare against
      // NULL_PARENT_NODE.
      if(ParentNode == null)
      {
         System.err.println("Error: constructor failed to set parent node.\nUse setParentNode().");
         return NULL_PARENT_NODE;
      }
      return ParentNode;
   }

   /** Is the listing recursive or not?
   @return If list is recursive: <b>true</b>
   */
   public final boolean getRecursion()
   {
      return Recursive;
   }

   /** Sets the recursion value.
   @param rec <b>true</b> will create a recursive listing, false creates a non-recursive list.
   */
   public void setRecursion(boolean rec)
   {
      Recursive = rec;
   }

   /** Returns the number of files in the list.
   **Should be identical to the length of the array returned by {@link getList()}
   @return The length of the array returned by {@link getList()}.
   */
   public final int getTotal()
   {
      return TotalCount;
   }

   /** Sets the parent node to the given directory and calls {@link getList()}
   **if that directory is valid.
   @param dirname The directory to start the listing at.
   @return A list of files or just a list with one element of "(null)" if the directory is not valid.
   */
   public final String[] getList(String dirname)
   {
      String[] str = {"(null)"};
      // A bad directory returns the marker array, but the parent node set by an earlier call is
      // left in place.
      if(!setParentNode(dirname)) return str;
      return getList();
   }

   /** Calls  {@link getList(String)} using a File instead of a String.
   @param f The file object set as the start location for the recursion.
   @return A list of files or just a list with one element of "(null)" if the directory is not valid.
   */
   public final String[] getList(File f)
   {
      String[] str = {"(null)"};
      if(!setParentNode(f)) return str;
      return getList();
   }

   /** Create an array of strings of every file and directory in the
   **parent node, recursively if recursion is set.
   @return A list of files or just a list with one element of "(null)" if DirLister's parent node is null.
   */
   public final String[] getList()
   {
      if(ParentNode == null)
      {
         System.err.println("Error: parent node not set yet. Use setParentNode().");
         String[] err = {NULL_PARENT_NODE};
         return err;
      }
      // The +1 skips the separator after the parent path. For parent c:\temp (7 chars), PNodeLen
      // is 8, and c:\temp\blah5 becomes blah5. A root such as / already ends with the separator.
      PNodeLen = ParentNode.length() + (ParentNode.endsWith(File.separator) ? 0 : 1);// for relative paths, cut beginning parent node plus file separator char.
      // A fresh list on each call keeps results from piling up across repeated getList() calls.
      FileList = new ArrayList();
      File parent = new File(ParentNode);

      // The io filter is checked first, though the setters ensure only one filter is non-null.
      if(IOFF != null) list(parent, IOFF);
      else if(FCFF != null) list(parent, FCFF);
      else list(parent);

      ReturnList = new String[FileList.size()];
      for(int i=0; i < FileList.size(); i++)
         ReturnList[i] = (String)FileList.get(i);

      // TotalCount is only updated here, so getTotal() reflects the last getList() call and is 0
      // before any call.
      TotalCount = FileList.size();

      return ReturnList;
   }

   /** Same as {@link list(File)}
   **but uses a {@link javax.swing.filechooser.FileFilter} as the selecting means.*/
   private void list(File parent, javax.swing.filechooser.FileFilter filter)
   {
      // listFiles() returns null for unreadable directories or I/O errors, which the next line
      // skips quietly.
      File[] fileList = parent.listFiles();
      if(fileList == null) return; // directory could not be read
      for(int i=0; i < fileList.length; i++)
      {
         // A directory the filter rejects is neither listed nor descended into, so everything
         // beneath it is skipped as well.
         if(filter.accept(fileList[i]))
         {
            if(fileList[i].isDirectory())
            {
               // Directories are listed only for FILES_AND_DIRECTORIES (1) and DIRECTORIES_ONLY
               // (2).
               if(ListControl >= FILES_AND_DIRECTORIES)
               {
                  if(RelativePath)
                  {
                     String diff = fileList[i].getAbsolutePath().substring(PNodeLen);
                     FileList.add(diff);
                  }
                  else FileList.add(fileList[i].getAbsolutePath());
               }
               // Recursion runs whatever the list type, so under FILES_ONLY nested files are still
               // found.
               if(Recursive) list(fileList[i], filter);
            }
            else
            {
               // Non-directories are listed only for FILES_ONLY (0) and FILES_AND_DIRECTORIES (1).
               if(ListControl <= FILES_AND_DIRECTORIES)
               {
                  if(RelativePath)
                  {
                     String diff = fileList[i].getAbsolutePath().substring(PNodeLen);
                     FileList.add(diff);
                  }
                  else FileList.add(fileList[i].getAbsolutePath());
               }
            }
         }
      }
   }

   /** Same as {@link list(File, javax.swing.filechooser.FileFilter)}
   **but uses a {@link java.io.FileFilter} as the selecting means.*/
   private void list(File parent, FileFilter filter)
   {
      File[] fileList = parent.listFiles();
      if(fileList == null) return; // directory could not be read
      for(int i=0; i < fileList.length; i++)
      {
         // Here too, rejected directories prune their whole subtree.
         if(filter.accept(fileList[i]))
         {
            if(fileList[i].isDirectory())
            {
               if(ListControl >= FILES_AND_DIRECTORIES)
               {
                  if(RelativePath)
                  {
                     String diff = fileList[i].getAbsolutePath().substring(PNodeLen);
                     FileList.add(diff);
                  }
                  else FileList.add(fileList[i].getAbsolutePath());
               }
               if(Recursive) list(fileList[i], filter);
            }
            else
            {
               if(ListControl <= FILES_AND_DIRECTORIES)
               {
                  if(RelativePath)
                  {
                     String diff = fileList[i].getAbsolutePath().substring(PNodeLen);
                     FileList.add(diff);
                  }
                  else FileList.add(fileList[i].getAbsolutePath());
               }
            }
         }
      }
   }

   /** Recursive method that does all the listing work.
   <b>NOTE>:</b>
   Only gets called by {@link getList()}
   @param parent Data structure for parent node.
   @see getList()
   */
   private void list(File parent)
   {
      // With no filter, every entry is considered; the order is whatever listFiles() returns, with
      // each directory's contents following it directly.
      File[] fileList = parent.listFiles();
      if(fileList == null) return; // directory could not be read
      for(int i=0; i < fileList.length; i++)
         if(fileList[i].isDirectory())
         {
            if(ListControl >= FILES_AND_DIRECTORIES)
            {
               if(RelativePath)
               {
                  String diff = fileList[i].getAbsolutePath().substring(PNodeLen);
                  FileList.add(diff);
               }
               else FileList.add(fileList[i].getAbsolutePath());
            }
            // Depth-first: a subdirectory's contents are appended before its later siblings.
            if(Recursive) list(fileList[i]);
         }
         else
         {
            if(ListControl <= FILES_AND_DIRECTORIES)
            {
               if(RelativePath)
               {
                  String diff = fileList[i].getAbsolutePath().substring(PNodeLen);
                  FileList.add(diff);
               }
               else FileList.add(fileList[i].getAbsolutePath());
            }
         }
   }
}
