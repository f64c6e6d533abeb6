/*
 * Mutable base record for a bookshelf book. It holds identity, reading position, update times,
 * download progress and operation status in public fields, and adds a size-range check and a
 * string dump for logging.
 */
package unnamed;

public abstract class NovelBookInfo implements BaseBridge {

	/**
	 * bookshelf id
	 */
	public long gId;
	/**
	 * url address for book
	 */
	public String url;
	public int type;
	public String novelName;
	public String author;
	/**
	 * -1 here, in chapterProgress and in needNew marks a value that has not been set. readProgress
	 * is a boxed Float, so it can also be null, and toString then prints "null".
	 */
	public Float readProgress = -1f;
	public String readPosition = "";
	public String currentCid = null;
	public float chapterProgress = -1f;

	public long readTime;
	/**
	 * 最后一次访问时间
	 */
	public long accessTime;
	public boolean isRead;
	public String latestChapter;
	/**
	 * 书籍更新时间
	 */
	public long updateTime;
	/**
	 * 小说更新时间
	 **/
	public long novelUpdateTime;

	public int needNew = -1;

	public String lastCid;
	public String lastOfflineChapter;
	public String downloadInfo;
	public long totalSize;
	public String downProgress;
	public String downSpeed;
	public long downloadedTime;
	public String bookPath;
	public long downloadId;
	public String coverUrl;
	public String coverPath;
	/**
	 * 已下载文件大小
	 */
	public long downloadedSize;
	/**
	 * 下载状态
	 */
	public int downloadStatus;
	public long downloadStartTime;

	public String sourceName;
	public String attachment;
	public String currentChapter;

	public String operateStatus;

	public long operateTime;
	public int segStatus;

	/**
	 * Returns false for 0. For any other value it returns true unless the value lies between
	 * 4294967295 and 10000000000 inclusive. For example, 5000000000 gives false and 1024 gives
	 * true.
	 */
	public static boolean isUnknownSize(long size) {
		if (size == 0L) {
			return false;
		}
		return size < 4294967295L || size > 10000000000L;
	}

	@Override
	public String toString() {
		// The dump uses the label "BaseBookInfo" and m-prefixed names, and leaves out coverUrl,
		// coverPath, sourceName and downloadStartTime.
		return "BaseBookInfo [mGId=" + gId
				+ ", mUrl=" + url
				+ ", mType=" + type
				+ ", mNovelName=" + novelName
				+ ", mAuthor=" + author
				+ ", mReadProgress=" + readProgress
				+ ", mReadPosition=" + readPosition
				+ ", mReadTime=" + readTime
				+ ", mAccessTime=" + accessTime
				+ ", mIsRead=" + isRead
				+ ", mLatestChapter=" + latestChapter
				+ ", mUpdateTime=" + updateTime
				+ ", mNovelUpdateTime=" + novelUpdateTime
				+ ", mLastCid=" + lastCid
				+ ", mLastOfflineChapter=" + lastOfflineChapter
				+ ", mDownloadInfo=" + downloadInfo
				+ ", mTotalSize=" + totalSize
				+ ", mDownProgress=" + downProgress
				+ ", mDownSpeed=" + downSpeed
				+ ", mDownloadedTime=" + downloadedTime
				+ ", mBookPath=" + bookPath
				+ ", mDownloadId=" + downloadId
				+ ", mDownloadedSize=" + downloadedSize
				+ ", mDownloadStatus=" + downloadStatus
				+ " , mSegStatus " + segStatus
				+ ", mNeedNew=" + needNew
				+ ", mAttachment=" + attachment
				+ ", mCurrentChapter=" + currentChapter
				+ ", mOperateStatus=" + operateStatus
				+ ", mOperateTime=" + operateTime
				+ ", mCurrentCid=" + currentCid
				+ ", mChapterProgress=" + chapterProgress
				+ "]";
	}

	public String getCurrentChapter() {
		return currentChapter;
	}
}
