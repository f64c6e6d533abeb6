/*
 * Coordinates novel purchases for the reader and routes request results back through internal
 * callbacks or a PayListener. setReaderContext stores the chapter, cid and book id that
 * continuePay later reuses. A pay result with status 1 triggers a fresh purchase-info request for
 * bookId, while any other status goes to the listener.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

/**
 * 支付管理类
 *
 */
public final class NovelPayManager {

    /**
     * getInstance is itself synchronized, so the first call creates the one instance while holding
     * the class lock.
     */
    public static NovelPayManager instance;
    public PayListener listener;
    /**
     * Chooses the branch in continuePay: 0 for a pay task, 1 for a chapter purchase, 2 for a
     * purchase-info refresh, and nothing for any other value. It defaults to 0.
     */
    public int payMode;
    public client.core.novel.reader.Chapter currentChapter;
    public String chapterCid;
    public long bookId;
    public int chapterIndex;
    public ContentValues contentValues = new ContentValues();

    public synchronized static NovelPayManager getInstance() {
        if (instance == null) {
            synchronized (NovelPayManager.class) {
                if (instance == null) {
                    instance = new NovelPayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the balance and voucher balance into PurchaseModel's static cache; a null model
     * leaves the cache unchanged.
     */
    public void saveProgress(PurchaseModel mBook) {
        if (mBook != null) {
            PurchaseModel.setCachedBalance(mBook.getBalance());
            PurchaseModel.setCachedVoucherBalance(mBook.getVoucherBalance());
        }
    }

    public void setReaderContext(client.core.novel.reader.Chapter book, String str, long j) {
        this.currentChapter = book;
        this.chapterCid = str;
        this.bookId = j;
    }

    public void handlePayResult(client.core.novel.pay.model.PayResult response) {
        if (response == null) {
            return;
        }
        if (response.status == 1) {
            requestPurchaseInfo(this.bookId);
        } else if (this.listener != null) {
            this.listener.onStatusChanged(response);
        }
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void startPayment(String name, String text, Float price, String desc, PayListener callback) {
        // price is unboxed, so a null price throws NullPointerException before anything launches;
        // both callbacks wrap the caller's listener.
        ActivityLauncher.launch(name, text, price.floatValue(), desc, new PaySuccessCallback(this, callback), new PayFailureCallback(this, callback));
    }

    /**
     * Defaults to true and returns false only when the current chapter's extraInfo status_code
     * parses to 103. A null chapter keeps true. Any exception, such as a non-numeric code or a
     * failed cast, is printed and also keeps true.
     */
    public boolean isPayAllowed(Context context) {
        boolean isAllowed = true;
        try {
            Object account = client.core.novel.reader.AccountManager.getInstance(context).invoke("getCurrentChapter", new Object[0]);
            if (account == null) {
                return isAllowed;
            }
            client.core.novel.reader.Chapter chapterItem = (client.core.novel.reader.Chapter) account;
            if (Integer.valueOf(JsonUtils.getString(chapterItem.extraInfo, "status_code")).intValue() == 103) {
                isAllowed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllowed;
    }

    /**
     * Unlike isPayAllowed, there is no try block here, so a non-Boolean result throws
     * ClassCastException; a null result means false.
     */
    public boolean isPreviewShowing(Context context) {
        boolean isShowing = false;
        Object account = client.core.novel.reader.AccountManager.getInstance(context).invoke("isPayPreviewShowing", new Object[0]);
        if (account != null) {
            isShowing = ((Boolean) account).booleanValue();
        }
        return isShowing;
    }

    public final void doConfirmBuyTask(BuyOrder order) {
        ExceptionLogger.log("NovelPayManager", "doConfirmBuyTask()");
        if (order != null) {
            ApiRequest task = new ConfirmBuyRequest(order.gid, order.cid);
            task.callback = new ConfirmBuyCallback(this, order);
            task.execute();
        }
    }

    /**
     * This method and queryPayInfo hand the caller's callback to the request directly; the other
     * request methods use callbacks bound to this manager.
     */
    public void requestBuyPreview(long gid, String cid, int downPrice, int sourceId, Callback2 callback) {
        ApiRequest task = new BuyPreviewRequest(gid, cid, "reader", downPrice, sourceId);
        task.callback = callback;
        task.execute();
    }

    public void requestPurchaseInfo(long gid) {
        ApiRequest task = new PurchaseInfoRequest(gid);
        task.callback = new PurchaseInfoCallback(this);
        task.execute();
    }

    public void queryPayInfo(long gid, String cid, int downPrice, Callback2 callback) {
        ApiRequest task = new PayInfoRequest(gid, cid, "reader", downPrice);
        task.callback = callback;
        task.execute();
    }

    public void doPayTask(String buyType, long gid, client.core.novel.reader.Chapter chapterItem, int sourceId) {
        String chapterInfo = "all";
        int oid = -1;
        // Maps buyType to chapterInfo: "all" gives "all", "chapter" gives "one", and anything
        // else, including null, gives "".
        if (!TextUtils.equals("all", buyType)) {
            if (TextUtils.equals("chapter", buyType)) {
                chapterInfo = "one";
            } else {
                chapterInfo = "";
            }
        }
        // -1 means no explicit source, so the book's auto-buy id is parsed instead. If that id is
        // null or not a number, oid stays -1.
        if (sourceId == -1) {
            String sIds = SourceResolver.getInstance().getAutoBuy(gid);
            try {
                oid = Integer.valueOf(sIds).intValue();
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else {
            oid = sourceId;
        }
        String cids;
        // The cid comes from extraInfo's "cid" key, falling back to meta.id when that is empty;
        // with no chapter it is "".
        if (chapterItem != null) {
            cids = JsonUtils.getString(chapterItem.extraInfo, "cid");
            if (TextUtils.isEmpty(cids)) {
                ChapterMeta cidInfo = chapterItem.meta;
                if (cidInfo != null) {
                    cids = cidInfo.id;
                }
            }
        } else {
            cids = "";
        }
        ExceptionLogger.log("NovelPayManager", "doPayTask():aGid=" + gid + " cid=" + cids + " buyType=" + buyType + " chapterInfo=" + chapterInfo + " autoBuy=" + oid);
        ApiRequest task = new PayRequest(gid, cids, "reader", buyType, chapterInfo, oid);
        task.callback = new PayTaskCallback(this);
        task.execute();
    }

    public void doBuyChapter(long gid, String cid, client.core.novel.reader.Chapter chapterItem, int chapterIndex, int sourceId) {
        int oid = -1;
        // A caller-supplied cid is used as given; only an empty one is filled in from the chapter,
        // in the same order as doPayTask.
        if (TextUtils.isEmpty(cid)) {
            if (chapterItem != null) {
                cid = JsonUtils.getString(chapterItem.extraInfo, "cid");
                if (TextUtils.isEmpty(cid)) {
                    ChapterMeta cidInfo = chapterItem.meta;
                    if (cidInfo != null) {
                        cid = cidInfo.id;
                    }
                }
            } else {
                cid = "";
            }
        }
        if (sourceId == -1) {
            String sIds = SourceResolver.getInstance().getAutoBuy(gid);
            try {
                oid = Integer.valueOf(sIds).intValue();
            } catch (NumberFormatException NumberFormat) {
                NumberFormat.printStackTrace();
            }
        } else {
            oid = sourceId;
        }
        ApiRequest task = new BuyChapterRequest(gid, cid, "buy", "chapter", chapterIndex, oid);
        task.callback = new BuyChapterCallback(this);
        task.execute();
    }

    /** Repeats the last payment action according to the stored pay mode. */
    public void continuePay(Context context) {
        // Mode 0 passes chapterCid in doPayTask's buyType position, so that stored string decides
        // chapterInfo. Modes 0 and 1 pass -1, which makes the auto-buy source be looked up.
        int mode = this.payMode;
        if (mode == 0) {
            doPayTask(chapterCid, bookId, currentChapter, -1);
        } else if (mode == 1) {
            doBuyChapter(bookId, "", currentChapter, chapterIndex, -1);
        } else if (mode == 2) {
            requestPurchaseInfo(bookId);
        }
    }

    public interface PayListener {

        void onStatusChanged(client.core.novel.pay.model.PayResult aVar);

        void onError(int i);

        void onComplete();
    }
}
