/*
 * Splits an HTTP byte-range response body held in a ByteBuffer into per-chapter text files under
 * an offline directory for a book id (gid). decodeMultipartRangeData finds boundary strings with
 * indexOfBoundaries and checks each part's header against the expected PartRange in the
 * RangeIndexer. It then hands the part body to segmentFileWithoutBoundary, while decodeRangeData
 * does the same writing for a single non-multipart range. Both read chapter bytes one after
 * another from the buffer, size each chapter from the indexer's RangeInfo maps, and obtain files
 * from createChapterFile, which maps a chapter id to gid dir/bucket/name.txt and refuses paths
 * resolving outside the gid directory. Results are int codes: 100 on success, -100 too little free
 * space, -101 storage unavailable, -102 bad data or other I/O error, -103 missing boundary line,
 * -104 file not creatable, -106 no ranges.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.geometerplus.fbreader.Paths;

public abstract class DiffUtility {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so header names match in any case; the character class
     * admits spaces, tabs and '|' before and after the name, and group 2 holds everything after
     * the colon.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("([ |\t]*Content-Range[ |\t]*:)(.*)", 2);
    public static final Pattern CONTENT_TYPE_PATTERN = Pattern.compile("([ |\t]*Content-Type[ |\t]*:)(.*)", 2);
    /**
     * Finds a space followed by start-end digits, e.g. " 100-199" inside " bytes 100-199/1000"
     * gives groups 100 and 199; the leading word does not match because no digits and dash follow
     * its space.
     */
    public static final Pattern BYTE_RANGE_PATTERN = Pattern.compile("[ ]([0-9]*)[-]([0-9]*)", 2);
    /**
     * Read once when the class loads; only the two log helpers use it, while the decode methods
     * check NovelAppHelper.isDebug directly.
     */
    public static final boolean DEBUG = NovelAppHelper.isDebug;

    public static int decodeMultipartRangeData(String boundary, String charsetName, ByteBuffer buffer, RangeIndexer indexer, long gid) {
        LinkedList<PartRange> ranges = indexer.ranges;
        // Code returned from the catch handler and when any part fails to save; it changes to -103
        // only just before the boundary-line exception.
        int result = -102;
        boolean allSaved;
        try {
            int[] boundaries = indexOfBoundaries(buffer, boundary.getBytes());
            // N ranges need N+1 boundary matches, one before each part plus the closing one; e.g.
            // 2 ranges need 3.
            if (boundaries.length != ranges.size() + 1) {
                logDiff("NovelDiffUtility", " decodeMultipartRangeData ",
                        "BAD REQUEST: Content type is multipart/byteRanges but contains less than two boundary strings");
                if (NovelAppHelper.isDebug) {
                    // The exception is caught by this method's own handler, which returns result,
                    // so debug and release builds both end with -102 here.
                    throw new Exception("BAD REQUEST: Content type is multipart/byteRanges but contains less than two boundary strings.");
                }
                new RuntimeException("BAD REQUEST: Content type is multipart/byteRanges but contains less than two boundary strings.");
                return -102;
            }
            // A part's boundary line and headers must fit in these 1024 bytes; the body is later
            // read straight from the buffer.
            byte[] header = new byte[1024];
            allSaved = true;
            for (int part = 0; part < boundaries.length - 1; part++) {
                buffer.position(boundaries[part]);
                int length;
                if (buffer.remaining() < 1024) {
                    length = buffer.remaining();
                } else {
                    length = 1024;
                }
                buffer.get(header, 0, length);
                BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(header, 0,
                        length), Charset.forName(charsetName)), length);
                String line = reader.readLine();
                // The first line must contain the boundary; otherwise -103 comes back directly or,
                // in debug builds, through the catch handler because result was set first.
                if (line == null || !line.contains(boundary)) {
                    result = -103;
                    if (NovelAppHelper.isDebug) {
                        throw new Exception("BAD REQUEST: Content type is multipart/form-data but chunk does not start with boundary.");
                    }
                    new RuntimeException("BAD REQUEST: Content type is multipart/form-data but chunk does not start with boundary.");
                    return -103;
                }
                PartRange range = ranges.get(part);
                line = reader.readLine();
                // Starts by counting the boundary line and the blank line that ends the headers;
                // each header line read adds one, so one Content-Range header gives 3.
                int headerLines = 2;
                while (line != null && line.trim().length() > 0) {
                    Matcher rangeMatcher = CONTENT_RANGE_PATTERN.matcher(line);
                    if (rangeMatcher.matches()) {
                        Matcher valueMatcher = BYTE_RANGE_PATTERN.matcher(rangeMatcher.group(2));
                        // Every start-end pair found must equal this part's expected range, else
                        // -102; an empty number such as " -5" makes Integer.valueOf throw, and the
                        // catch handler returns result.
                        while (valueMatcher.find()) {
                            int start = Integer.valueOf(valueMatcher.group(1));
                            int end = Integer.valueOf(valueMatcher.group(2));
                            if (start != range.start || end != range.end) {
                                return -102;
                            }
                        }
                    }
                    Matcher typeMatcher = CONTENT_TYPE_PATTERN.matcher(line);
                    if (typeMatcher.matches()) {
                        typeMatcher.group(2).trim();
                    }
                    line = reader.readLine();
                    headerLines++;
                }
                // skip the counted header lines to reach the part's body
                int offset = 0;
                // Advances past one LF byte (10) per counted line; e.g. a boundary line, one
                // Content-Range line and a blank line (headerLines 3) leave offset on the first
                // body byte. If the header array holds fewer newlines, the index runs past its end
                // and the exception is turned into result.
                while (headerLines-- > 0) {
                    while (header[offset] != 10) {
                        offset++;
                    }
                    offset++;
                }
                // The body must start at least 4 bytes before the end of what was read; after a
                // full 1024-byte read, offset must be below 1020.
                length -= 4;
                if (offset >= length) {
                    if (NovelAppHelper.isDebug) {
                        throw new Exception("Multipart header size exceeds MAX_HEADER_SIZE.");
                    }
                    new RuntimeException("Multipart header size exceeds MAX_HEADER_SIZE.");
                    return -102;
                }
                // Moves to this part's first body byte; segmentFileWithoutBoundary then reads the
                // part's chapters in sequence from here.
                buffer.position(boundaries[part] + offset);
                // A failed part does not stop the loop: later parts are still written, and the
                // method ends with result (-102) instead of 100.
                allSaved &= segmentFileWithoutBoundary(buffer, indexer, range, gid) >= 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return allSaved ? 100 : result;
    }

    public static int decodeRangeData(ByteBuffer buffer, RangeIndexer indexer, long gid) {
        int result, count;
        LinkedList<PartRange> ranges = indexer.ranges;
        // With no ranges the method gives -106; otherwise only the first range's chapter ids are
        // used.
        if (ranges.size() <= 0)
            return -106;
        result = -102;
        ArrayList<String> chapterIds = ranges.get(0).chapterIds;
        Iterator<String> iterator = chapterIds.iterator();
        // count rises once per chapter and every failure returns early, so a loop that finishes
        // makes count equal the list size and yields 100.
        count = 0;
        while(iterator.hasNext()) {
            String chapterId = iterator.next();
            count++;
            // A null file (path outside the gid directory or a directory that could not be made)
            // ends with -104, leaving earlier chapters already written.
            File file = createChapterFile(gid, chapterId);
            if (file == null)
                return -104;
            FileOutputStream outputStream = null;
            int size = 0;
            byte[] bytes;
            try {
                outputStream = new FileOutputStream(file);
                logSegment(" decodeRangeData ", (new StringBuilder()).append(" gid ").append(gid).append(" cid ").append(chapterId).append(" name ").append(file.getAbsolutePath()).toString());
                // Size counts both ends, e.g. start 100 and end 199 give 100 bytes; itemsByName is
                // checked before itemsByGroup, and an id in neither leaves size 0 and writes an
                // empty file.
                if (indexer.itemsByName.containsKey(chapterId))
                    size = ((RangeInfo)indexer.itemsByName.get(chapterId)).end - ((RangeInfo)indexer.itemsByName.get(chapterId)).start + 1;
                else
                if (indexer.itemsByGroup.containsKey(chapterId))
                    size = ((RangeInfo)indexer.itemsByGroup.get(chapterId)).end - ((RangeInfo)indexer.itemsByGroup.get(chapterId)).start + 1;
                bytes =  new byte[size];
                // Bytes come in order from the buffer's current position, so chapterIds must list
                // chapters in the order their bytes appear; asking for more than remains throws
                // BufferUnderflowException, which is not an IOException.
                buffer.get(bytes, 0, size);
                outputStream.write(bytes);
                outputStream.flush();
                outputStream.close();
            }
            catch(FileNotFoundException notFound)
            {
                notFound.printStackTrace();
                if (outputStream != null)
                    try
                    {
                        outputStream.close();
                    }
                    catch(IOException closeError)
                    {
                        closeError.printStackTrace();
                    }
                return -104;
            }
            catch(IOException ioError)
            {
                // IOException codes: -101 when storage is unavailable, -100 when free space at the
                // file's storage path is below this chapter's size, otherwise -102 after logging.
                if(!FileSystemUtil.isStorageAvailable()) {
                    if (outputStream != null)
                        try {
                            outputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    return -101;

                }
                else
                {
                    long required = size;
                    long available = FileSystemUtil.getAvailableSpace(FileSystemUtil.getStoragePath((new StringBuilder()).append(file.getPath()).toString()));
                    if(available < required) {
                        if (outputStream != null)
                            try {
                                outputStream.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        return -100;
                    }
                    else
                    {
                        logDiff("NovelDiffUtility", "segmentFileWithoutBoundary", (new StringBuilder()).append("").append(ioError.getMessage()).toString());
                        ioError.printStackTrace();
                        if (outputStream != null)
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        return -102;

                    }
                }
            } finally {
                if (outputStream != null)
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        if(chapterIds.size() == count)
            return 100;
        else
            return result;
    }

    /**
     * Writes each chapter of one PartRange from the buffer's current position, with the same size
     * rule and error codes as decodeRangeData, and returns 100 once every chapter is written.
     */
    public static int segmentFileWithoutBoundary(ByteBuffer buffer, RangeIndexer indexer, PartRange range ,long gid){
        int i = 0;
        for(; i < range.chapterIds.size(); i++){
            String chapterId = range.chapterIds.get(i);
            File file = createChapterFile(gid, chapterId);
            if (file == null)
                return -104;
            FileOutputStream outputStream = null;
            int size = 0;
            try {
                outputStream = new FileOutputStream(file);
                logSegment(" segmentFileWithoutBoundary ", (new StringBuilder()).append(" gid ").append(gid).append(" cid ").append(chapterId).append(" name ").append(file.getAbsolutePath()).toString());
                if (indexer.itemsByName.containsKey(chapterId))
                    size = ((RangeInfo)indexer.itemsByName.get(chapterId)).end - ((RangeInfo)indexer.itemsByName.get(chapterId)).start + 1;
                else
                if (indexer.itemsByGroup.containsKey(chapterId))
                    size = ((RangeInfo)indexer.itemsByGroup.get(chapterId)).end - ((RangeInfo)indexer.itemsByGroup.get(chapterId)).start + 1;
                byte[] bytes =  new byte[size];
                buffer.get(bytes, 0, size);
                outputStream.write(bytes);
                outputStream.flush();
                outputStream.close();
            }
            catch(FileNotFoundException notFound){
                logDiff("NovelDiffUtility", "segmentFileWithoutBoundary", (new StringBuilder()).append("").append(notFound.getMessage()).toString());
                notFound.printStackTrace();
                if (outputStream != null)
                    try {
                        outputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                return -104;
            } catch (IOException ioError) {
                if(!FileSystemUtil.isStorageAvailable()) {
                    if (outputStream != null)
                        try {
                            outputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    return -101;
                }
                else
                {
                    long required = size;
                    long available = FileSystemUtil.getAvailableSpace(FileSystemUtil.getStoragePath((new StringBuilder()).append(file.getPath()).toString()));
                    if(available < required) {
                        if (outputStream != null)
                            try {
                                outputStream.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        return -100;
                    }
                    else
                    {
                        logDiff("NovelDiffUtility", "segmentFileWithoutBoundary", (new StringBuilder()).append("").append(ioError.getMessage()).toString());
                        ioError.printStackTrace();
                        if (outputStream != null)
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        return -102;
                    }
                }
            } finally {
                if (outputStream != null)
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        if(range.chapterIds.size() == i)
            return 100;
        else
            return -102;
    }

    /**
     * Counts items whose primary or secondary count is non-zero; a null or empty list gives 0.
     */
    public static int countNonEmpty(List<ListItem> files){
        if(files == null) {
            return 0;
        }else{
            int i = 0;
            for (ListItem item : files)
                if(item.getPrimaryCount() != 0 || item.getSecondaryCount() != 0)
                    i++;

            return i;
        }
    }

    /**
     * Returns the File for a chapter after making sure its parent directory exists; the file
     * itself is created when a FileOutputStream opens it. Gives null when the path resolves
     * outside the gid directory or mkdirs fails.
     */
    public static File createChapterFile(long gid, String chapterId){
        boolean created = true;
        logSegment(" createChapterFile ", (new StringBuilder()).append(" gid ").append(gid).append(" cid ").append(chapterId).toString());
        String path = getChapterFilePath(gid, chapterId);
        if (!isWithinGidDirectory(gid, new File(path))) {
            return null;
        }
        String dirPath = path.substring(0, path.lastIndexOf(File.separator));
        File dir = new File(dirPath);
        if(!dir.isDirectory()) {
            logSegment(" createChapterFile ", (new StringBuilder()).append(" dir ").append(dir).append("  is not a directory ").toString());
            // A plain file sitting at the directory path is deleted first so mkdirs can create the
            // directory in its place.
            if(dir.exists()){
                dir.delete();
            }
            created = dir.mkdirs();

        } else {
            logSegment(" createChapterFile ", " directory has exist");
        }
        if (!created)
            return null;
        else
            return new File(path);
    }

    /**
     * Buckets chapters into at most 32 subdirectories: the last six characters (or the whole id if
     * shorter) are parsed as an int and masked with 0x1f. E.g. "1234567" uses 234567, and 234567 &
     * 31 = 7, giving "7". A non-numeric tail throws NumberFormatException.
     */
    public static  String getChapterDirName(String chapterId){
        if (chapterId == null || chapterId.isEmpty()) {
            return null;
        }
        int i = Integer.valueOf(chapterId.length() >= 6 ? chapterId.substring(chapterId.length() - 6) : chapterId).intValue();
        return String.valueOf(i & 0x1f);
    }

    public static void deleteGidDir(long gid){
        // Deletion is handed to a DeleteGidTask through NovelUtils.postTask rather than done
        // inline here.
        NovelUtils.postTask(new DeleteGidTask(gid), "DeleteGidDir", 3);
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory;
     * a missing file prints a fixed message, and a directory whose listing returns null is left in
     * place.
     */
    public static void deleteRecursively(File file){
        if(file == null || !file.exists()){
            System.out.println((new StringBuilder()).append("").append((char) '\u6240').append('\u5220').append((char)'\u9664').append((char) '\u7684').append((char)'\u6587').append((char)'\u4EF6').append((char)'\u4E0D').append((char)'\u5B58').append((char)'\u5728').toString());
            return;
        }
        else {
            if(!file.isFile()){
                if(!file.isDirectory()) {
                    return;
                }
                File children[] = file.listFiles();
                if(children == null) {
                    return;
                }
                int i = 0;
                for(; i < children.length; i++)
                    deleteRecursively(children[i]);
            }
            file.delete();
            return;
        }
    }

    public static void logSegment(String method, String message){
        // Logs only when DEBUG is set; the first bracketed slot of the message is left empty.
        if(DEBUG)
            Log.d("NovelSegment", (new StringBuilder()).append("[ ").append(" ]   < ").append(method).append(" >  -- ").append(message).append(" --").toString());
    }

    public static void logDiff(String tag, String method, String msg)
    {
        // Always logs under the NovelDiffUtility tag; the tag argument appears only inside the
        // brackets of the message.
        if(DEBUG)
            Log.d("NovelDiffUtility", (new StringBuilder()).append("[ ").append(tag).append(" ]   < ").append(method).append(" >  -- ").append(msg).append(" --").toString());
    }

    /**
     * Only existing regular files inside the gid directory are marked; File.deleteOnExit removes
     * them when the virtual machine terminates normally, not now.
     */
    public static void deleteOnExitChapters(ArrayList<String> chapterIds, long gid){
        for(Iterator<String> iterator = chapterIds.iterator(); iterator.hasNext();){
            String chapterId = iterator.next();
            File chapterFile = new File(getChapterFilePath(gid, chapterId));
            if(isWithinGidDirectory(gid, chapterFile) && chapterFile.exists() && chapterFile.isFile()){
                chapterFile.deleteOnExit();
            }
        }
    }

    // reads the buffer in chunks; the last pattern.length bytes of a chunk are kept so that matches across chunks are found
    public static int[] indexOfBoundaries(ByteBuffer buffer, byte[] pattern){
        // A buffer with fewer bytes left than the pattern length gives an empty array.
        int[] positions = new int[0];
        if(buffer.remaining() < pattern.length) {
            return positions;
        }
        // Holds one pattern length of carried-over bytes plus 4096 new bytes.
        byte[] chunk = new byte[pattern.length + 0x1000];
        int length;
        if (buffer.remaining() < chunk.length) {
            length = buffer.remaining();
        } else {
            length = chunk.length;
        }
        buffer.get(chunk, 0, length);
        // A match may start only below searchLength, so the whole pattern lies inside the chunk;
        // the bytes past that point are searched in the next round after moving to the front.
        int searchLength = length - pattern.length;
        int offset = 0;
        do {
            for (int i = 0; i < searchLength; i++) {
                for (int j = 0; j < pattern.length && chunk[i + j] == pattern[j]; j++) {
                    if (j == pattern.length - 1) {
                        int[] grown = new int[positions.length + 1];
                        System.arraycopy(positions, 0, grown, 0, positions.length);
                        // Positions count from where the buffer stood when the search began.
                        grown[positions.length] = offset + i;
                        positions = grown;
                    }
                }
            }
            // E.g. pattern length 10 over 5000 bytes: the first round reads 4106 bytes and
            // searches indexes 0 to 4095; offset becomes 4096, chunk[4096..4105] moves to the
            // front, the remaining 894 bytes fill chunk[10..903], and a match at i then sits at
            // 4096 + i. The next round finds no bytes left and stops.
            offset += searchLength;
            System.arraycopy(chunk, chunk.length - pattern.length, chunk, 0, pattern.length);
            searchLength = chunk.length - pattern.length;
            if (buffer.remaining() < searchLength) {
                searchLength = buffer.remaining();
            }
            buffer.get(chunk, pattern.length, searchLength);
        } while (searchLength > 0);
        return positions;
    }

    /**
     * Compares canonical paths, so symbolic links and ".." segments are resolved first; the
     * appended separator keeps out the gid directory itself and siblings sharing a name prefix,
     * e.g. gid 123 against 12. Any IOException counts as outside.
     */
    private static boolean isWithinGidDirectory(long gid, File file) {
        try {
            String base = new File(getGidDirectory(gid)).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds main book directory/offlinedata/gid, the root every chapter path must stay under.
     */
    public static String getGidDirectory(long gid){
        return new StringBuffer().append(Paths.mainBookDirectory()).append(File.separator).append("offlinedata").append(File.separator).append(gid).toString();
    }

    public static String getChapterFilePath(long gid, String chapterId){
        String gidDirectory = getGidDirectory(gid);
        // The pattern is the regex escape for the '|' character, so the id is split on a literal
        // bar and its second part names the file; an id without a bar throws
        // ArrayIndexOutOfBoundsException. E.g. "x|1234567" gives gid dir/7/1234567.txt.
        String parts[] = chapterId.split("\\u007C");
        String name = parts[1];
        String dirName = getChapterDirName(name);
        return new StringBuffer().append(gidDirectory).append(File.separator).append(dirName).append(File.separator).append(name).append(".txt").toString();
    }

    /**
     * Built from PrefsUtil's book cache root rather than the offlinedata directory used for
     * chapter files.
     */
    public static String getBookCacheDirectory(long gid){
        StringBuffer path = new StringBuffer();
        path.append(PrefsUtil.getBookCacheRoot()).append(File.separator).append(gid);
        return path.toString();
    }
}
