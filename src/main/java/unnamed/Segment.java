/*
 * Fixed-capacity byte buffer node in a circular doubly linked list. The bytes from pos up to limit
 * are readable, and new bytes go after limit. A segment may share its array: shared marks an array
 * seen by more than one segment, and only an owner may have bytes written into it. split, push and
 * pop reshape the list, and writeTo moves bytes into another segment.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public Segment next;//后继节点segment
    public Segment prev;//前驱节点segment
    public int pos;//开始的位置
    public int limit;//结束的位置
    public boolean owner;//是否是拥有数据所有权
    public boolean shared;//是否数据被共享

    public Segment() {
        // 8192 bytes is the capacity that writeTo checks against.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] bArr, int i, int i2, boolean z, boolean z2) {
        this.data = bArr;
        this.pos = i;
        this.limit = i2;
        this.shared = z;
        this.owner = z2;
    }//共享数据

    public Segment pop() {//将当前segment从链表中断开,指针调整,返回后继节点
        Segment segment = this.next;
        // When next points back to this, it was the only node, so null is returned; prev and next
        // must be non-null or the relinking throws.
        Segment result = segment == this ? null : segment;
        Segment prev = this.prev;
        prev.next = this.next;
        this.next.prev = prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * 根据请求的拷贝长度拷贝数据到新的Segment中
     * 根据拷贝长度分别选择两种方式：
     * 1. 如果拷贝大小 >= 1K(1024B) ,shared 方式 将新生成的Segment共享需要拷贝的Segment
     * 2. 如果拷贝大小 < 1K(1024B) ，获取一个Segment，并将需要拷贝Segment的数据copy到其中
     * @param i 拷贝长度
     * @return 新生成的Segment,shared 和 copy 方式拷贝数据 二者选一
     */
    public Segment split(int i) {
        Segment rb;
        // i must be between 1 and the number of readable bytes.
        if (i <= 0 || i > this.limit - this.pos) {
            throw new IllegalArgumentException();
        } else {
            // At 1024 bytes or more, the array is shared instead of copied. For example, with 5000
            // readable bytes, split(2000) yields a view of the first 2000, and this segment's pos
            // advances by 2000.
            if (i >= 1024) {
                rb = shared();
            } else {
                // Smaller splits copy into a segment from CommentCache.take(), whose limit is then
                // set relative to its own pos.
                rb = CommentCache.take();
                System.arraycopy(this.data, this.pos, rb.data, 0, i);
            }
            rb.limit = rb.pos + i;//结束位置
            this.pos += i;//下个请求读的位置
            // The new head is inserted before this segment, so the reading order stays the same.
            this.prev.push(rb);
            return rb;
        }
    }

    //将Segment插入到当前Segment之后
    public Segment push(Segment segment) {
        segment.prev = this;//哨兵边界前驱
        segment.next = this.next;//哨兵边界后继
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    //将当前Segment中的i个字节写入目标segment的尾部
    public void writeTo(Segment segment, int i) {
        if (segment.owner) {
            int i2 = segment.limit;
            // For example, with limit 8000, pos 3000 and i 1000, the total of 9000 exceeds 8192,
            // but 9000 - 3000 = 6000 fits. The 5000 readable bytes therefore move to offset 0, and
            // the write lands at 5000.
            if (i2 + i > 8192) {//超出容量大小，整理分段数据
                // Moving bytes inside a shared array would change what other segments read, so
                // this case is refused.
                if (segment.shared) {//数据共享不能处理
                    throw new IllegalArgumentException();
                } else if ((i2 + i) - segment.pos > 8192) {//超出容量不能处理
                    throw new IllegalArgumentException();
                } else {
                    byte[] bArr = segment.data;//整理数据
                    System.arraycopy(bArr, segment.pos, bArr, 0, i2 - segment.pos);
                    i2 -= segment.pos;
                    segment.limit -= segment.pos;
                    segment.pos = 0;

                    //将pos到limit的数据移到开头，腾出尾部空间
                }
            }
            System.arraycopy(this.data, this.pos, segment.data, i2, i);//数据写入目标segment的limit位置
            segment.limit += i;
            this.pos += i;
            return;
        }
        throw new IllegalArgumentException();
    }

    public Segment shared() {
        this.shared = true;
        // The view covers the same readable range but is not an owner, so writeTo refuses to write
        // into it.
        return new Segment(this.data, this.pos, this.limit, true, false);
    }
}
