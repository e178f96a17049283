/*
 * Finds files that persistStore accepts across external storage, groups them by directory into
 * ScanFileInfo entries, sorts each group and streams it to observers through queueLiveData while
 * the walk goes on. A finished scan or folder refresh is saved as a JSON map from directory path
 * to file paths inside one zip entry, and restoreScanCache later replays that map into the same
 * queue. Completed runs post one combined list to resultLiveData; cancelled ones post to
 * doneLiveData instead. The class also backs a plain browser: scanDirectory turns one directory
 * into typed BrowserState rows, and folderListLiveData holds the folder stack that trimToCount
 * pops. Long loops poll cancelledByUser and pageDestroyed, and scannedDirs is shared working state
 * emptied at the end of each completed run.
 */
package com.synonex.videoinspector.contentbrowser;

import app.common.StringFormat;

import android.os.Environment;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media.Closeables;
import app.media.Logger;

import com.synonex.videoinspector.utils.QueuedMutableLiveData;

import kotlin.io.FilesKt;

import app.browser.BrowserState;
import app.browser.FileComparator;
import app.browser.FileComparatorAlt;
import app.browser.FileComparatorReversed;
import app.browser.FileOpenTask;
import app.browser.FolderInfo;
import app.browser.FunctionComparator;
import app.browser.ScanFileInfo;

import app.init.AdSdkInitializer;
import config.ExecutorConfig;
import app.browser.ScanItems;
import app.browser.ScanPersistence;
import app.base.BaseFileFilter;
import app.scan.MediaFileFilter;
import app.beltalor.ComparatorFactory;
import java.nio.charset.StandardCharsets;
import app.util2.ObjectUtil;
import app.util2.ProgressLogger;
import app.util2.ResultKt;
import app.browser.ScanSortPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import selector.SelectorSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppSettings;

import kotlin.Pair;

import collections.CollectionUtils;
import com.google.common.collect.Lists;

public final class FileTourController extends ViewModel {

  public final MutableLiveData selectedFiles = new MutableLiveData(new LinkedHashSet());
  /**
   * Directory most recently requested by scanDirectory; a listing whose directory no longer
   * matches it is dropped instead of posted.
   */
  public File currentDir;
  public final File storageRoot = Environment.getExternalStorageDirectory();
  /**
   * Polled after each child and each directory by both scan loops. It also decides whether groups
   * are sorted, whether the scan is recorded, the order persistDirs writes in and which completion
   * LiveData is posted.
   */
  public boolean cancelledByUser;
  public final QueuedMutableLiveData queueLiveData;
  /**
   * Makes the scan loops return at once, with nothing persisted and nothing posted to doneLiveData
   * or resultLiveData.
   */
  public boolean pageDestroyed;
  /**
   * Groups found by the current scan or refresh, in discovery order; scanStorageForTypes and
   * refreshFolders both append to it and clear it, so only one of them should run at a time.
   */
  public final LinkedList scannedDirs;

  /**
   * Decides which files count as supported, and supplies the cache file and zip entry name used by
   * persistDirs and restoreScanCache.
   */
  public BaseFileFilter persistStore;
  public final MutableLiveData doneLiveData;
  public final MutableLiveData scanCountLiveData;
  public final MutableLiveData resultLiveData;
  public final MutableLiveData progressLiveData;
  public final MutableLiveData refreshProgressLiveData;
  public final MutableLiveData<List<FolderInfo>> folderListLiveData;
  public final MutableLiveData<List<BrowserState>> itemsLiveData;
  public final MutableLiveData refreshStateLiveData;
  public final MutableLiveData pendingLiveData;
  public final MutableLiveData spareLiveData;
  public final MutableLiveData otherLiveData;
  public final MutableLiveData errorLiveData;

  public boolean unusedFlag;

  /** True while a scan or a cache restore runs (unusedFlag); Kotlin callers read it as scanning. */
  public final boolean getScanning() {
    return unusedFlag;
  }

  public FileTourController() {
    this.itemsLiveData = new MutableLiveData();
    this.folderListLiveData = new MutableLiveData();
    this.currentDir = storageRoot;
    this.persistStore = new MediaFileFilter(1);
    this.refreshStateLiveData = new MutableLiveData();
    this.scanCountLiveData = new MutableLiveData();
    this.progressLiveData = new MutableLiveData();
    this.refreshProgressLiveData = new MutableLiveData();
    this.queueLiveData = new QueuedMutableLiveData();
    this.resultLiveData = new MutableLiveData();
    this.pendingLiveData = new MutableLiveData();
    this.spareLiveData = new MutableLiveData();
    this.otherLiveData = new MutableLiveData();
    this.doneLiveData = new MutableLiveData();
    this.errorLiveData = new MutableLiveData();
    this.scannedDirs = new LinkedList();
  }

  /**
   * Sorts info.files in place using the type and order stored for that directory in ScanSortPrefs.
   * Type 1 or 2 picks a ComparatorFactory code and type 4 picks a FunctionComparator, with order 5
   * or 6 choosing between the two variants. Any other type or order leaves the list untouched:
   * type 2 with order 6 sorts with ComparatorFactory(4), while type 3 does nothing.
   */
  public static void sortFiles(ScanFileInfo info) {
    File dir = info.file;
    ArrayList files = info.files;
    Logger.logInfo(
        "FileTourController",
        "sortDir[" + dir.getAbsolutePath() + "] size:" + files.size());
    // Empty and one-element lists are already in order, so the prefs lookup is skipped.
    if (files.size() < 2) {
      return;
    }

    int sortType = ScanSortPrefs.getSortType(dir);
    int sortOrder = ScanSortPrefs.getSortOrder(dir);
    ProgressLogger.log("sort dir files, type:", sortType, " order:", sortOrder, "FileTourController");
    if (sortType == 1) {
      if (sortOrder == 5) {
        if (files.size() > 1) {
          CollectionUtils.sort(files, new ComparatorFactory(1));
        }
      } else if (sortOrder == 6 && files.size() > 1) {
        CollectionUtils.sort(files, new ComparatorFactory(3));
      }
    } else if (sortType == 2) {
      if (sortOrder == 5) {
        if (files.size() > 1) {
          CollectionUtils.sort(files, new ComparatorFactory(2));
        }
      } else if (sortOrder == 6 && files.size() > 1) {
        CollectionUtils.sort(files, new ComparatorFactory(4));
      }
    } else if (sortType == 4) {
      if (sortOrder == 5) {
        CollectionUtils.sort(files, new FunctionComparator(FileComparatorAlt.INSTANCE, 1));
      } else if (sortOrder == 6) {
        CollectionUtils.sort(files, new FunctionComparator(FileComparatorReversed.INSTANCE, 2));
      }
    }
    Logger.logInfo("FileTourController", "sort finish");
  }

  /**
   * Replays the saved scan. Each key of the cached JSON object is a directory path and its value
   * is an array of file paths, and each directory that still holds at least one existing file is
   * posted to queueLiveData as a ScanFileInfo. Returns how many directories were posted.
   */
  public final int restoreScanCache() throws IOException, JSONException {
    MutableLiveData done = doneLiveData;
    QueuedMutableLiveData queue = queueLiveData;
    File cacheFile = persistStore.getCacheFile();
    // With no cache location there is nothing to restore; this returns before any progress or done
    // value is posted.
    if (cacheFile == null) {
      return 0;
    }
    String entryName = persistStore.getEntryName();
    Logger.logInfo(
        "FileTourController",
        "apply " + entryName + " length:" + cacheFile.length());
    // A cache of 100 bytes or less is treated as absent, with the same early return and no done
    // post.
    if (cacheFile.length() <= 100L) {
      return 0;
    }
    long memoryLimit = 8192;
    int count = 0;
    ZipFile zipFile = null;
    try {
      // Resets restore progress to (0, 0) before the archive is opened.
      progressLiveData.postValue(new Pair(0, 0));
      zipFile = new ZipFile(cacheFile);
      ZipEntry entry = zipFile.getEntry(entryName);
      // An archive without the expected entry still signals completion, so observers stop waiting.
      if (entry == null) {
        done.postValue(null);
        Closeables.closeQuietly(zipFile);
        return 0;
      }
      InputStream input = zipFile.getInputStream(entry);
      // Starts the buffer at 8192 bytes or the stream's available() count, whichever is larger.
      ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max((int) memoryLimit, input.available()));
      byte[] chunk = new byte[(int) memoryLimit];
      // Copies in 8 KiB chunks until read returns -1 at end of stream.
      for (int read = input.read(chunk); read >= 0; read = input.read(chunk)) {
        buffer.write(chunk, 0, read);
      }
      String content = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
      Logger.logInfo("FileTourController", "content length:" + content.length());
      JSONObject json = new JSONObject(content);
      Iterator<String> keys = json.keys();
      int adSlot = 18;
      int adCount = 0;
      while (keys.hasNext()) {
        String dirPath = keys.next();
        File dir = new File(dirPath);
        ScanFileInfo info = new ScanFileInfo(3, null, dir, null, 10);
        ArrayList files = info.files;
        File infoDir = info.file;
        // A path that vanished or is no longer a directory contributes no files, so it falls into
        // the empty branch below and is logged, not posted.
        if (infoDir.exists() && infoDir.isDirectory()) {
          JSONArray paths = json.getJSONArray(dirPath);
          int length = paths.length();
          for (int index = 0; index < length; index++) {
            File file = new File(paths.get(index).toString());
            // Paths that no longer name a regular file are dropped one by one.
            if (file.isFile()) {
              files.add(file);
            }
          }
        }

        if (files.isEmpty()) {
          Logger.logInfo("FileTourController", "invalid dir:" + dirPath + " or it is empty");
        } else {
          if (!AdSdkInitializer.skipInit) {
            // Interleave an ad placeholder at fixed intervals between restored folders
            int nextSlot = adSlot + 1;
            // adSlot starts at 18 and rises by one per posted folder; an ad goes before the folder
            // when adSlot is a multiple of 3 and (adSlot + 1) / 3 is a multiple of 6. At 18, 19 /
            // 3 = 6, so an ad precedes the first folder; slots 21 through 33 fail the second test;
            // at 36, 37 / 3 = 12, so the next ad precedes the 19th folder, giving one ad every 18
            // folders.
            if (adSlot % 3 == 0 && nextSlot / 3 % 6 == 0) {
              queue.postValue(ScanItems.createAdItem());
              ++adCount;
            }
            adSlot = nextSlot;
          }

          queue.postValue(info);
          ++count;
          // The total is the number of JSON keys, skipped directories included, so the count can
          // stop below it.
          progressLiveData.postValue(new Pair(count, json.length()));
        }
      }

      Logger.logInfo("FileTourController", "apply " + entryName + " size:" + count + " appendAdCount:" + adCount);
    } catch (Throwable e) {
      if (count > 0) {
        queue.postValue(ScanItems.createCacheItem(cacheFile));
      }

      done.postValue(null);
      Closeables.closeQuietly(zipFile);
      throw e;
    }

    // The cache item closes the replayed list only when at least one folder was restored.
    if (count > 0) {
      queue.postValue(ScanItems.createCacheItem(cacheFile));
    }

    done.postValue(null);
    Closeables.closeQuietly(zipFile);
    return count;
  }

  /**
   * Walks external storage breadth first, with pending as a FIFO of directories still to list, and
   * posts each directory's supported files as soon as that directory is listed. scanCountLiveData
   * counts visited directories. When the walk ends, the queue is emptied, the groups are written
   * with persistDirs, and the outcome goes to doneLiveData when cancelled or to resultLiveData
   * otherwise.
   */
  public final void scanStorageForTypes() {
    long startTime = SystemClock.uptimeMillis();
    LinkedList pending = new LinkedList();
    pending.add(Environment.getExternalStorageDirectory());
    Logger.logInfo(
        "FileTourController",
        "start to scanFileForTypes path:" + pending);
    scanCountLiveData.postValue(0);
    int dirCount = 0;
    // The do-while lists the root at least once; subdirectories found are appended to pending and
    // visited level by level.
    do {
      File dir = (File) pending.poll();
      if (dir != null) {
        ArrayList found = new ArrayList();
        File[] children = dir.listFiles();
        // listFiles returns null for an unreadable directory, which then counts as visited with no
        // files.
        if (children != null) {
          for (File child : children) {
            if (child.isDirectory()) {
              pending.add(child);
            } else if (persistStore.isSupportedFile(child)) {
              found.add(child);
            }

            // A stop request abandons the rest of this directory, but the files gathered so far
            // are still posted below.
            if (cancelledByUser || pageDestroyed) {
              break;
            }
          }
        }

        if (!found.isEmpty()) {
          Logger.logInfo(
              "FileTourController",
              "pop " + dir + " count:" + found.size());
          ScanFileInfo info = new ScanFileInfo(3, null, dir, found, 2);
          // Once the user cancels, groups are still posted and kept, but unsorted.
          if (!cancelledByUser) {
            FileTourController.sortFiles(info);
          }

          queueLiveData.postValue(info);
          scannedDirs.add(info);
        }

        // Every polled directory counts, including those without supported files.
        ++dirCount;
        scanCountLiveData.postValue(dirCount);
      }

      if (cancelledByUser) {
        Logger.logInfo(
            "FileTourController",
            "cancel scan by user");
        break;
      }
      // Returning here skips persisting, the queue clear and every completion post, and
      // scannedDirs keeps its entries.
      if (pageDestroyed) {
        Logger.logInfo(
            "FileTourController",
            "stop scan by page destroy");
        return;
      }
    } while (!pending.isEmpty());

    Logger.logInfo(
        "FileTourController",
        "scan dir count:" + dirCount);
    ScanFileInfo header = ScanItems.createFolderHeader();
    // The scan time and persistScan are recorded only for a walk that ran to the end.
    if (!cancelledByUser) {
      long elapsed = SystemClock.uptimeMillis() - startTime;
      AppSettings editor = ExecutorConfig.editor();
      String key = SelectorSpec.getLastScanKey();
      if (key != null) {
        // Stores the elapsed milliseconds, passed through c_2.p, only when SelectorSpec supplies a
        // key.
        editor.put(key, com.bumptech.glide.c_2.p(elapsed));
      }

      ScanPersistence.persistScan(header, scannedDirs);
    }

    // Empties queueLiveData.queue while holding its lock, before the cache is written and the
    // final list is posted.
    synchronized (queueLiveData.queue) {
      queueLiveData.queue.clear();
    }

    File cacheFile;
    try {
      // A failed write is logged and treated like having no cache file, so the scan result is
      // still posted.
      cacheFile = persistDirs(scannedDirs);
    } catch (Exception e) {
      Logger.logErrorArgs(
          "FileTourController", "persist dirs error", e);
      cacheFile = null;
    }

    if (cacheFile != null) {
      ScanPersistence.markPersisted(cacheFile);
    }

    // A cancelled scan posts only the cache item, when there is one, and a done signal; no list
    // goes to resultLiveData.
    if (cancelledByUser) {
      if (cacheFile != null) {
        queueLiveData.postValue(ScanItems.createCacheItem(cacheFile));
      }

      doneLiveData.postValue(null);
    } else {
      int adCount = 0;
      // The header goes to index 0, and the cache item, when present, is pushed in front of it,
      // giving cache, header, then folders. headerCount records how many leading items there are
      // and is passed to c_2.l.
      scannedDirs.add(0, header);
      int headerCount;
      if (cacheFile != null) {
        scannedDirs.add(0, ScanItems.createCacheItem(cacheFile));
        headerCount = 2;
      } else {
        headerCount = 1;
      }

      ArrayList items = new ArrayList(scannedDirs);
      if (!AdSdkInitializer.skipInit) {
        // Insert ad placeholders at computed positions until past the end of the list
        int slot = 1;
        // Keeps inserting ads at the index from c_2.l until that index exceeds the list size; an
        // index equal to the size appends at the end.
        while (true) {
          int index = androidx.media3.common.util.c_2.l(18, slot, headerCount, adCount);
          if (index > items.size()) {
            break;
          }

          items.add(index, ScanItems.createAdItem());
          ++adCount;
          ++slot;
        }

        Logger.logInfo(
            "FileTourController", StringFormat.concatInt("rescan final appendAdCount:", adCount));
      } else {
        Logger.logInfo(
            "FileTourController", "no need append ad");
      }

      resultLiveData.postValue(items);
    }

    // items is a separate copy, so clearing the shared list here leaves the posted result intact.
    scannedDirs.clear();
  }

  /**
   * Replaces the browser rows with a single loading row; it uses setValue, so it must run on the
   * main thread.
   */
  public final void showLoadingState() {
    BrowserState s = new BrowserState();
    s.type = "loading";
    itemsLiveData.setValue(com.bumptech.glide.c_2.D(new BrowserState[]{s}));
  }

  /**
   * Serialises each group as a directory path key mapped to an array of absolute file paths, then
   * writes the JSON as UTF-8 into one zip entry, replacing the whole cache file. Returns that
   * file, or null when persistStore gives no location.
   */
  public final File persistDirs(List list) throws IOException, JSONException {
    JSONObject json = new JSONObject();
    // A completed scan's list is written in reverse order, and a cancelled one keeps discovery
    // order. A directory that appears twice keeps the paths of the entry written last.
    Iterable dirs = !cancelledByUser ? Lists.reverse(list) : list;
    for (Object item : dirs) {
      ScanFileInfo info = (ScanFileInfo) item;
      JSONArray paths = new JSONArray();
      for (Object file : info.files) {
        paths.put(((File) file).getAbsolutePath());
      }
      json.put(info.file.getAbsolutePath(), paths);
    }

    File cacheFile = persistStore.getCacheFile();
    if (cacheFile == null) {
      return null;
    }

    ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(cacheFile));
    try {
      stream.putNextEntry(new ZipEntry(persistStore.getEntryName()));
      byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
      stream.write(bytes, 0, bytes.length);
      stream.closeEntry();
      stream.close();
      String message = "persisted to:" + cacheFile + " length:" + json.length();
      Logger.logInfo("FileTourController", message);
    } catch (IOException e) {
      Closeables.closeQuietly(stream);
      cacheFile.delete();
      throw e;
    } finally {
      Closeables.closeQuietly(stream);
    }

    return cacheFile;
  }

  /**
   * Re-lists only the direct children of each given directory, without descending into subfolders,
   * and posts refresh progress as (done, total). A finished refresh overwrites the cache with just
   * these groups and posts cache item, header and groups to resultLiveData, with no ad rows. A
   * cancelled refresh discards its results and replays the previous cache instead.
   */
  public final void refreshFolders(List list) throws IOException, JSONException {
    MutableLiveData progress = refreshProgressLiveData;
    progress.postValue(new Pair(0, list.size()));
    Iterator iterator = list.iterator();
    int dirCount = 0;
    while (iterator.hasNext()) {
      File dir = (File) iterator.next();
      ArrayList found = new ArrayList();
      File[] children = dir.listFiles();
      if (children != null) {
        for (File child : children) {
          if (persistStore.isSupportedFile(child)) {
            found.add(child);
          }

          if (cancelledByUser || pageDestroyed) {
            break;
          }
        }
      }

      if (found.size() > 0) {
        Logger.logInfo("FileTourController", "pop " + dir + " count:" + found.size());
        ScanFileInfo info = new ScanFileInfo(3, null, dir, found, 2);
        // Sorting here ignores cancelledByUser; a cancel takes effect only after this directory's
        // group is posted.
        FileTourController.sortFiles(info);
        queueLiveData.postValue(info);
        scannedDirs.add(info);
      }

      // The counter is incremented before posting, so the first directory reports (1, total).
      progress.postValue(new Pair(++dirCount, list.size()));

      // A cancel clears the queue and this refresh's groups, posts done and a null refresh state,
      // then replays the saved cache. restoreScanCache may post done itself, and done is posted
      // once more afterwards; any exception from it propagates out of this method.
      if (cancelledByUser) {
        Logger.logInfo(
            "FileTourController",
            "stop refresh by user");

        synchronized (queueLiveData.queue) {
          queueLiveData.queue.clear();
        }

        scannedDirs.clear();
        MutableLiveData done = doneLiveData;
        done.postValue(null);
        refreshStateLiveData.postValue(null);
        restoreScanCache();
        done.postValue(null);
        return;
      }
      // On page destruction this returns without clearing the queue, persisting or posting.
      if (pageDestroyed) {
        Logger.logInfo(
            "FileTourController",
            "stop refresh by page destroy");
        return;
      }
    }

    Logger.logInfo(
        "FileTourController",
        StringFormat.concatInt("refresh scan dir count:", dirCount));
    synchronized (queueLiveData.queue) {
      queueLiveData.queue.clear();
    }

    File cacheFile = null;
    try {
      // Only the directories of this refresh are written, so afterwards the cache holds just them.
      cacheFile = persistDirs(scannedDirs);
    } catch (Exception e) {
      Logger.logErrorArgs(
          "FileTourController", "persist dirs error", e);
    }

    // Same ordering as the full scan: header first, then the cache item, when written, pushed in
    // front of it.
    scannedDirs.add(0, ScanItems.createFolderHeader());
    if (cacheFile != null) {
      ScanPersistence.markPersisted(cacheFile);
      scannedDirs.add(0, ScanItems.createCacheItem(cacheFile));
    }

    resultLiveData.postValue(new ArrayList(scannedDirs));
    scannedDirs.clear();
  }

  /**
   * Removes the element at index c_2.u(folders) for as long as that value is greater than count.
   * If anything was removed, it sets the shortened stack, shows the loading row and opens the new
   * last folder through FileOpenTask. It uses setValue, so it must run on the main thread.
   */
  public final void trimToCount(int count) {
    List value = (List) folderListLiveData.getValue();
    if (value != null) {
      ArrayList folders = new ArrayList(value);
      int removedCount = 0;
      while (com.bumptech.glide.c_2.u(folders) > count) {
        Logger.logInfo("FileTourController", "removed:" + (FolderInfo) folders.remove(com.bumptech.glide.c_2.u(folders)));
        ++removedCount;
      }

      Logger.logInfo("FileTourController", StringFormat.concatInt("removedCount:", removedCount));
      if (removedCount > 0) {
        // An emptied stack falls back to the storage root.
        File dir = folders.size() == 0 ? this.storageRoot : ((FolderInfo) CollectionUtils.last(folders)).file;
        this.folderListLiveData.setValue(folders);
        this.showLoadingState();
        com.bumptech.glide.d_2.x(new FileOpenTask(this, dir, 0));
      }
    }
  }

  /**
   * First load of the file browser: puts the storage root on the folder stack when the stack is
   * empty, then lists currentDir. Runs on a worker thread, so the stack is posted.
   */
  public final void scanStorage() {
    List<FolderInfo> folders = folderListLiveData.getValue();
    if (folders == null || folders.isEmpty()) {
      ArrayList<FolderInfo> root = new ArrayList<>();
      root.add(new FolderInfo(storageRoot, true, 0));
      folderListLiveData.postValue(root);
    }
    scanDirectory(currentDir != null ? currentDir : storageRoot);
  }

  /**
   * Lists dir's children in FunctionComparator(FileComparator, 0) order and maps each one to a
   * BrowserState holding its name, its file and a type. Folders are selectable; files are typed by
   * lower-case extension as video (mp4, 3gp), image, audio, compressed (rar, zip, apk) or plain
   * file. Rows are sent with postValue, so this may run off the main thread.
   */
  public final void scanDirectory(File dir) {
    // currentDir is set before the slow listing, so a later call for another directory can mark
    // this result stale.
    this.currentDir = dir;
    ArrayList items = new ArrayList();
    // A null result from listFiles, for an unreadable path or a non-directory, gives an empty
    // listing.
    File[] files = dir.listFiles();
    if (files != null) {
      Arrays.sort(files, new FunctionComparator(FileComparator.INSTANCE, 0));
      for (File file : files) {
        BrowserState item = new BrowserState();
        items.add(item);
        item.filter = file.getName();
        item.currentDir = file;
        boolean directory = file.isDirectory();
        if (directory) {
          item.selectable = true;
          item.type = "type_folder";
          item.iconResId = 2131230932;
        } else {
          item.selectable = false;
          // Lower-casing with the default locale makes "clip.MP4" yield "mp4", which is typed as
          // video.
          String extension = FilesKt.getExtension(file).toLowerCase(Locale.getDefault());
          boolean video = true;
          if (!ObjectUtil.equal(extension, "mp4")) {
            video = ObjectUtil.equal(extension, "3gp");
          }

          if (video) {
            item.type = "type_video";
            item.iconResId = 2131230957;
          } else if (ScanItems.isImageExtension(extension)) {
            item.type = "type_image";
            item.iconResId = 2131230938;
          } else {
            switch (extension) {
              case "mp3":
              case "wma":
              case "aac":
              case "flac":
              case "ogg":
              case "ape":
              case "amr":
              case "wav": {
                item.type = "type_audio";
                item.iconResId = 2131230948;
                break;
              }
              default: {
                switch (extension) {
                  case "rar":
                  case "zip":
                  case "apk": {
                    item.type = "type_compress";
                    item.iconResId = 2131230927;
                    break;
                  }
                  default: {
                    // Plain files get a type but no icon id here.
                    item.type = "type_file";
                  }
                }
              }
            }
          }
        }
      }
    }

    // A concurrent call for another directory has replaced currentDir, so this listing is dropped.
    if (!ObjectUtil.equal(this.currentDir, dir)) {
      Logger.logInfo(
          "FileTourController", StringFormat.concatObject("scanFile ignored due to dir changed ", this.currentDir));
      return;
    }

    int size = items.size();
    String message = "scanFile of " + dir + " size:" + size;
    Logger.logInfo("FileTourController", message);
    MutableLiveData target = itemsLiveData;
    // An empty or unreadable directory shows a single empty row. More than five rows get a
    // trailing gap row, so six files give seven rows and five files give five.
    if (items.isEmpty()) {
      BrowserState emptyItem = new BrowserState();
      emptyItem.type = "empty";
      items.add(emptyItem);
    } else if (items.size() > 5) {
      BrowserState gapItem = new BrowserState();
      gapItem.type = "gap";
      items.add(gapItem);
    }

    target.postValue(items);
  }
}
