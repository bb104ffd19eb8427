package com.veldaren.android.gmgo.logic;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 围棋盘面管理器。
 * 
 * <pre>
 * Go board class.
 */
public class GoBoard {
    /**
     * Set to false by scanLines when a region touches live stones of two colours or a conflicting
     * earlier region; floodMark then stops recursing, and computeStatus resets it before each
     * start point.
     */
    private boolean searchOk = true;

    /**
     * Holds size*size entries once newGame has run; the GoStone objects stay in place and only
     * their colour and number change, so the index x*size+y always maps to the same point.
     */
    public List stones = new ArrayList<GoStone>(); // 棋盘
    /**
     * Filled by searchGroup with every stone it marks; clearMarks empties it, so it must be read
     * before the next clearMarks.
     */
    public List visited = new ArrayList();
    /**
     * Scratch flags shared by every search: a value above 0 means already visited. newGame fills
     * it with -1 and clearMarks with 0, and both read as unvisited.
     */
    public List marks = new ArrayList();
    public MoveHistory history = new MoveHistory(); // 棋谱
    /**
     * Reassigned by newGame to the value BoardUtil.toValidBoardSize returns; every index in this
     * class is computed from it.
     */
    public byte size = 19;

    /**
     * Set by playMove only when the move it plays creates a ko; any other successful playMove, a
     * pass or undoMove clears it, while undo leaves it unchanged.
     */
    public Point koPoint = new Point(-1, -1); // 劫争禁着点
    /**
     * Position of the last stone captureNeighbors found captured, or (-1,-1) when none was
     * captured; playMove reads it for the ko test.
     */
    public Point koBackup = new Point(-1, -1);
    public Point capturePoint = new Point(-1, -1);
    /**
     * Counts the stones findLiberty marks during one neighbour search; captureNeighbors adds it to
     * captureCount and resets it to 0 after each neighbour.
     */
    public short stoneCount = -1;
    /**
     * findLiberty sets this to 1, or to 2 when the mover's colour is 1; playMove uses it as the
     * colour of the simulated retake.
     */
    public short koState = -1; // 被提子的颜色
    /**
     * Sum of stoneCount over every opposing neighbour group that captureNeighbors found without a
     * liberty.
     */
    public short captureCount = -1;
    public float komi = 3.75f;// 黑白贴目差
    public float komiAlt = 6.5f;
    public short blackCaptured;// 被黑吃子数目
    public short whiteCaptured;
    // ------ 以下变量用于计算得分 -----
    public short blackAlive;// 活黑子数目
    public short whiteAlive; // 白子
    public short neutralCount;// 公气数目
    public short blackDead;// 死黑子数目
    public short whiteDead; // 死白子数目
    /**
     * Territory counters are set by countScore and shifted by toggleStatus; clearStatus does not
     * reset them.
     */
    public short blackTerritory;// 黑地数目
    public short whiteTerritory;
    /**
     * Colour of the first live stone met by the current flood fill, -1 while none has been met;
     * computeStatus resets it before each start point.
     */
    public short regionColor = -1;
    // ------ 以下变量用于计算死子 -----
    public List aliveMarks = new ArrayList();
    /**
     * Region result per point: -1 unresolved or neutral, the region's colour once a fill succeeds,
     * or 5, 6, 8, 9 after toggleStatus.
     */
    public List statusMarks = new ArrayList();
    /**
     * Same as statusMarks, except that points of a failed fill get 7; scanLines compares it
     * against regionColor when a ray reaches a point marked by an earlier fill.
     */
    public List finalMarks = new ArrayList(); // 终局状态
    /**
     * Points reached by the current flood fill, the start point included; computeStatus writes the
     * fill's result over each of them.
     */
    public List touched = new ArrayList();

    // ------ Constructor -----
    public GoBoard(int initialSize) {
        // After this only stones and marks hold entries; the scoring lists stay empty until
        // clearStatus or refreshStatus fills them.
        newGame(initialSize);
    }

    /**
     * Walks the four straight rays from (x1, y1), stopping each at the first marked point or stone
     * not of colour col. Empty points and stones of that colour are marked, tagged in aliveMarks
     * and returned; the start point is not touched. Example: on a 9 board from (4,4), with an
     * opposing stone at (4,6), the ray toward larger y yields only (4,5).
     */
    private ArrayList markLine(int x1, int y1, int col, boolean alive) {
        // Each of the four loops walks one direction from distance 1 and stops at the board edge,
        // a marked point (1) or an opposing stone (4).
        int dist = 1;
        int val;
        ArrayList ret = new ArrayList();
        // -- Check vertical markLine --
        while (dist < size && x1 - dist >= 0) {
            val = cellState(x1 - dist, y1, col);
            if (val == 1 || val == 4) {
                break; // 已标记或遇到异色子
            }
            // 在气线上添加标记
            marks.set((x1 - dist) * size + y1, 1);
            // Marking each point before it is returned means markGroup's later calls see it as
            // state 1, which keeps a point out of more than one ray and ends the recursion.
            if (alive) {
                aliveMarks.set((x1 - dist) * size + y1, col);
            } else {
                aliveMarks.set((x1 - dist) * size + y1, -1);
            }
            ret.add(new Point(x1 - dist, y1));
            dist++;
        }
        dist = 1;
        while (dist < size && x1 + dist < size) {
            // 有气，继续找，否则返回
            val = cellState(x1 + dist, y1, col);
            if (val == 1 || val == 4) {
                break;
            }
            marks.set((x1 + dist) * size + y1, 1);
            if (alive) {
                aliveMarks.set((x1 + dist) * size + y1, col);
            } else {
                aliveMarks.set((x1 + dist) * size + y1, -1);
            }
            ret.add(new Point(x1 + dist, y1));
            dist++;
        }
        dist = 1;
        // -- Check horizontal markLine --
        while (dist < size && y1 - dist >= 0) {
            val = cellState(x1, y1 - dist, col);
            if (val == 1 || val == 4) {
                break; // 已标记或遇到异色子
            }
            // 在气线上添加标记
            marks.set(x1 * size + (y1 - dist), 1);
            if (alive) {
                aliveMarks.set(x1 * size + (y1 - dist), col);
            } else {
                aliveMarks.set(x1 * size + (y1 - dist), -1);
            }
            ret.add(new Point(x1, y1 - dist));
            dist++;
        }
        dist = 1;
        while (dist < size && y1 + dist < size) {
            val = cellState(x1, y1 + dist, col);
            if (val == 1 || val == 4) {
                break; // 已标记或遇到异色子
            }
            // 在气线上添加标记
            marks.set(x1 * size + (y1 + dist), 1);
            if (alive) {
                aliveMarks.set(x1 * size + (y1 + dist), col);
            } else {
                aliveMarks.set(x1 * size + (y1 + dist), -1);
            }
            ret.add(new Point(x1, y1 + dist));
            dist++;
        }
        return ret;
    }

    /**
     * 递归标记一串相互连接的点
     * 
     * @param r
     *            点的纵坐标
     * @param c
     *            点的横坐标
     * @param col
     *            所在组的颜色
     * @param usingCol
     *            该组中的点属于一个气点，则usingCol为true
     */
    private void markGroup(int r, int c, int col, boolean usingCol, boolean alive) {
        // Empty points and stones of col are tagged alike; only stones are read back from
        // aliveMarks by countScore, so the tag matters for stones.
        int pos = r * size + c;
        ArrayList line;
        // 标记该点
        if (!usingCol) {
            // usingCol is false only for the entry points that removeGroup passes in: the point is
            // marked here and tagged only if it holds a stone of col, whereas points reached
            // through markLine were marked and tagged there already.
            marks.set(pos, 1);
            if (((GoStone) stones.get(pos)).p_col == (byte) col) {
                if (alive) {
                    aliveMarks.set(pos, col);
                } else {
                    aliveMarks.set(pos, -1);
                }
            }
        }
        // Points along the rays are tagged with col when alive is true and with -1 otherwise.
        line = markLine(r, c, col, alive);
        // 标记气线上的每一个点
        if (line != null && line.size() >= 1) {
            Iterator it = line.iterator();
            while (it.hasNext()) {
                Point p = (Point) it.next();
                // Recursing from every returned point floods all empty points and col stones
                // connected to the start, bounded by opposing stones; recursion depth can grow
                // with the size of that area.
                markGroup(p.x, p.y, col, true, alive);
            }
        }
        return;
    }

    /** 标记死子 */
    private void markDeadStones(byte stats[]) {
        // 首先清除下标记
        refreshStatus();
        // stats is read at x*size+y: a black stone whose entry is 2, or a white stone whose entry
        // is 1, is passed to removeGroup.
        int i, j;
        int pos = 0;
        GoStone stone;
        for (i = 0; i < size; i++) {
            for (j = 0; j < size; j++) {
                pos = i * size + j;
                stone = (GoStone) stones.get(pos);
                // Points that already carry a tag, including those tagged by an earlier
                // removeGroup in this same loop, are skipped, so a group is never toggled back.
                if (((Integer) aliveMarks.get(pos)).intValue() != -1) {
                    continue;
                }
                // 标记死黑子
                if (stone.p_col == GoStone.STN_COL_BK) {
                    if (stats[pos] == 2) {
                        removeGroup(i, j); // 这里暗含了刷新状态
                    }
                } else if (stone.p_col == GoStone.STN_COL_WT) { // 标记死白子
                    if (stats[pos] == 1) {
                        removeGroup(i, j);
                    }
                }
            }
        }
        // 在标完死子后，要及时计算双活
        countScore();
    }

    /**
     * 搜寻当前子是否有气（仅在当前气线上且位于空点左右这样的模式并不算有气）(重要)
     * 
     * @param v
     * @param h
     * @param col
     * @return
     */
    private boolean findLiberty(int v, int h, int col) {
        // 搜索到气
        int pos = v * size + h;
        // Called with col set to the mover's colour on an opposing stone; it returns true as soon
        // as any stone of that opposing group has an empty neighbour.
        if (pos >= 0 && pos <= marks.size()) {
            if (((Integer) marks.get(pos)).intValue() > 0) // 已经被标记，或者一路到底了
            {
                return false;
            }
            // 没被做标记
            GoStone stone;
            if (hasEmptyNeighbor(v, h)) {
                return true;
            }
            // 标记点，然后检查气线上的每一个点
            marks.set(pos, 1);
            // 记录被提子数和最后的被提子位置
            this.stoneCount++;
            // After a failed search the last marked stone is left here; for a single captured
            // stone that is its own position, which becomes koBackup.
            capturePoint.set(v, h);
            // 被提子的颜色为col的对方
            koState = 1;
            // koState ends as 1, or 2 when col is 1.
            if (koState == col) {
                koState = 2;
            }
            ArrayList ml = neighbors(v, h);
            Iterator it = ml.iterator();
            while (it.hasNext()) {
                // 查看其中单个点是否有气且是同色子，若有则说明此路不通
                Point p = (Point) it.next();
                stone = getStone(p.x, p.y);
                if (!isOccupied(stone)) {
                    continue;
                }
                // Only stones not of col are followed, so the search stays inside the opposing
                // group and the mover's stones act as walls.
                if (stone.p_col == col) {
                    continue;
                }
                // An early true leaves the marks set so far; captureNeighbors clears them after
                // each neighbour.
                if (findLiberty(p.x, p.y, col)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Same walk as findLiberty, but it follows stones of col itself and touches no counters;
     * isSelfCapture uses it to ask whether the mover's neighbouring group still has an empty
     * point.
     */
    private boolean findFriendLiberty(int v, int h, int col) {
        // 搜索到气
        int pos = v * size + h;
        if (pos >= 0 && pos <= marks.size()) {
            if (((Integer) marks.get(pos)).intValue() > 0) // 已经被标记，或者一路到底了
            {
                return false;
            }
            // 没被做标记
            GoStone stone;
            if (hasEmptyNeighbor(v, h)) {
                return true;
            }
            // 标记点，然后检查气线上的每一个点
            marks.set(pos, 1);
            ArrayList ml = new ArrayList();
            if (v - 1 >= 0) {
                ml.add(new Point(v - 1, h));
            }
            if (v + 1 < size) {
                ml.add(new Point(v + 1, h));
            }
            if (h - 1 >= 0) {
                ml.add(new Point(v, h - 1));
            }
            if (h + 1 < size) {
                ml.add(new Point(v, h + 1));
            }

            Iterator it = ml.iterator();
            while (it.hasNext()) {
                // 查看其中单个点是否有气且是同色子，若有则说明此路不通
                Point p = (Point) it.next();
                stone = getStone(p.x, p.y);
                if (!isOccupied(stone)) {
                    continue;
                }
                // Opposing stones are skipped, so only the friendly group is walked.
                if (stone.p_col == col) {
                    if (findFriendLiberty(p.x, p.y, col)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 检查某一点的棋子情况 返回 1：已被标记的点 2：空点 3：同色子 4：异色子
     * 
     * @param h
     *            点的纵坐标
     * @param v
     *            点的横坐标
     * @param col
     *            同色子颜色值
     */
    private int cellState(int h, int v, int col) {
        // h is used as the row and v as the column, matching the x*size+y indexing used elsewhere.
        byte c = (byte) col;
        int pos = h * size + v;
        GoStone s;
        // 点已被标记
        if (((Integer) marks.get(pos)).intValue() > 0) {
            return 1;
        }
        // The mark check comes first, so a marked stone returns 1 whatever its colour.
        s = (GoStone) stones.get(pos);
        // 空子
        if (s.isEmptyCol()) {
            return 2;
        }
        // 是同色子
        if (s.p_col == c) {
            return 3;
        }
        // 异色子
        return 4;
    }

    /** 获得当前点上邻近的点 */
    private ArrayList neighbors(int v, int h) {
        // Returns up to four on-board points in the order x-1, x+1, y-1, y+1; at (0,0) only (1,0)
        // and (0,1) come back.
        ArrayList ml = new ArrayList();
        if (v - 1 >= 0) {
            ml.add(new Point(v - 1, h));
        }
        if (v + 1 < size) {
            ml.add(new Point(v + 1, h));
        }
        if (h - 1 >= 0) {
            ml.add(new Point(v, h - 1));
        }
        if (h + 1 < size) {
            ml.add(new Point(v, h + 1));
        }
        return ml;
    }

    /**
     * 悔棋。撤销最后一手，并恢复该手所提的子
     */
    public void undo() {
        // Pops the last move and its capture entry together; this relies on history.moves and
        // history.captures having the same length.
        int sz = history.moves.size();
        if (sz < 1) {
            return;
        }
        int pos;
        sz--;
        GoStone s = (GoStone) history.moves.get(sz); // 最后一手
        // 修改棋盘颜色
        pos = s.p_x * size + s.p_y;
        // Entries that isOccupied rejects, such as ones without a colour or not on the board,
        // leave the board untouched.
        if (isOccupied(s)) {
            ((GoStone) stones.get(pos)).p_col = -1;
        }
        // 恢复最后一手所吃子
        GoStoneList tmp = (GoStoneList) history.captures.get(sz);
        // setStone(tt) restores each captured stone's colour and move number as recorded at
        // capture time, and the matching capture counter is decremented.
        if (tmp != null && tmp.stones != null) {

            Iterator it = tmp.stones.iterator();
            while (it.hasNext()) {
                GoStone tt = (GoStone) it.next();
                pos = tt.p_x * size + tt.p_y;
                ((GoStone) stones.get(pos)).setStone(tt);
                // Any restored stone that is not black is counted as white.
                if (tt.p_col == GoStone.STN_COL_BK) {
                    blackCaptured--;
                } else {
                    whiteCaptured--;
                }
            }
        }
        // 从棋谱库中删除
        history.moves.remove(sz);
        history.captures.remove(sz);
        return;
    }

    /**
     * 起始新局面
     * 
     * @param size
     *            设定新一局的棋盘大小
     */
    public void newGame(int size) {
        // clearAll runs first so the history and every scoring list from the previous game,
        // possibly of a different size, are dropped.
        clearAll();
        this.size = BoardUtil.toValidBoardSize(size);
        marks.clear();
        stones.clear();

        // Filled row by row, so entry i*size+j is point (i,j); marks start at -1, which reads as
        // unvisited.
        for (int i = 0; i < this.size; i++) {
            for (int j = 0; j < this.size; j++) {
                marks.add(-1);
                stones.add(new GoStone(i, j));
            }
        }
        koPoint.set(-1, -1);
        koBackup.set(-1, -1);
        stoneCount = 0;
        koState = -1;
        whiteCaptured = blackCaptured = 0;
        blackAlive = whiteAlive = 0;
        blackTerritory = whiteTerritory = neutralCount = 0;
        // aliveMarks, statusMarks and finalMarks are still empty here; refreshStatus must run
        // before countScore, removeGroup, toggleStatus, libertyState or loadStatus.
        regionColor = -1;
    }

    /**
     * Sets the colour with no legality check, capture or history entry; off-board points are
     * ignored because getStone returns null.
     */
    public void placeStone(int x, int y, int color) {
        GoStone s = getStone(x, y);
        if (s != null)
            s.setStone(x, y, color);
    }

    /**
     * 落子。结果由res列表返回. Place a stone on the go board(with checking).
     * 
     * @param result
     */
    public void playMove(int x, int y, int colorId, ArrayList result) {
        // result is cleared on entry; a failure leaves (-1,-1) as its only element, and a success
        // puts (1,1) first followed by each captured point.
        if (result == null) {
            return;
        } else {
            result.clear();
        }
        // Off-board moves return with result left empty, unlike the other failures, which add
        // (-1,-1).
        if (!isOnBoard(x, y)) {
            return;
        }
        Point last_place = new Point(-1, -1); // (-1,-1)表示落子失败
        // 无效点
        if (!isOnBoard(x, y)) {
            result.add(last_place);
            return;
        }
        // 无效颜色
        if (BoardUtil.isNotBlackOrWhiteValue(colorId)) {
            result.add(last_place);
            return;
        }
        // 已经有其它子
        GoStone stone = getStone(x, y);
        // isOccupied treats a point as free when its stone reports the empty colour.
        if (isOccupied(stone)) {
            result.add(last_place);
            return;
        }
        // 劫争禁止
        if (x == koPoint.x && y == koPoint.y) {
            result.add(last_place);
            return;
        }
        // 落子
        // The stone must be on the board before captureNeighbors and isSelfCapture run. The
        // searches then treat (x,y) as occupied, so it is counted as a liberty of neither the
        // opponent groups nor the mover's own.
        stone.setStone(x, y, colorId);
        // 此时先看看该点是否影响到上下左右四点的气
        clearMarks();
        // 如果没有吃子,那么就要检查是否是自已送吃
        if (!captureNeighbors(x, y, colorId)) {
            // No capture: the new stone is legal only if it or a friendly neighbour group keeps an
            // empty neighbour; when something was captured the suicide test is skipped.
            clearMarks();
            // 自己送吃的处理
            if (isSelfCapture(x, y, colorId)) {
                result.add(last_place);
                stone.p_col = (byte) (-1); // 将落的子去掉
                return;
            }
        }

        boolean koPossibility = false; // 潜在的有气点
        // Any successful move clears the previous ko, so a ko point lasts exactly one turn.
        koPoint.set(-1, -1);

        // Reached only when exactly one opposing stone was found captured by this move.
        if (captureCount == 1) {
            int backup_x = koBackup.x; // 要把备份点改回来
            int backup_y = koBackup.y;
            clearMarks();
            // 捕获邻边，但若不是取劫走法失败
            if (!(captureNeighbors(backup_x, backup_y, koState) && captureCount == 1 && koBackup.x == x && koBackup.y == y)) {
                koPossibility = false;
            } else {
                koPossibility = true;
            }
            if (koPossibility) {
                koPoint.set(backup_x, backup_y); // 新生成劫点
            }
        }

        // 将新生成的棋子存入棋谱
        int size = history.moves.size(); // 棋谱空间大小
        GoStone s = new GoStone(x, y, colorId, size); // 当前棋局节点,下标从0开始编号,所以方法返回的stepNo是从1开始的
        history.moves.add(s); // 加到棋盘步数的最后
        stone = getStone(x, y);
        // The board stone gets the 1-based move number, while the history entry holds the 0-based
        // one.
        stone.p_num = (short) (size + 1);

        last_place.set(1, 1);
        result.add(last_place); // 第一个点是落子点
        clearMarks();

        // 更改逻辑棋盘，检查落子棋的邻边子是否还有气.若没有了，则标记它并在逻辑棋盘中将它拿掉
        ArrayList ml = new ArrayList(); // 棋子的上下左右邻边
        if (x - 1 >= 0) {
            ml.add(new Point(x - 1, y));
        }
        if (x + 1 < this.size) {
            ml.add(new Point(x + 1, y));
        }
        if (y - 1 >= 0) {
            ml.add(new Point(x, y - 1));
        }
        if (y + 1 < this.size) {
            ml.add(new Point(x, y + 1));
        }
        Iterator it_neighbors = ml.iterator();
        GoStoneList gsl = new GoStoneList(); // 被吃子
        while (it_neighbors.hasNext()) {
            Point p = (Point) it_neighbors.next();
            GoStone ss = getStone(p.x, p.y);
            // Only opposing neighbours are examined; the board cells of stones already taken
            // through an earlier neighbour now report the empty colour and are skipped, so no
            // stone is removed or counted twice.
            if (ss != null && !ss.isEmptyCol()) {
                // 同色子，继续下一个动作
                if (ss.p_col == colorId) {
                    continue;
                }
                // 检查邻边棋块是否还有气
                if (!searchGroup(p.x, p.y, colorId)) {
                    // 无气，吃子
                    int visited_size = visited.size();
                    for (int i = 0; i < visited_size; i++) {
                        Point temp_pos = (Point) visited.get(i);
                        int xx = temp_pos.x;
                        int yy = temp_pos.y;
                        GoStone tmp = getStone(xx, yy);
                        if (tmp == null) {
                            continue;
                        }
                        // 两个吃子计数
                        if (tmp.p_col == GoStone.STN_COL_BK) {
                            // Stones that are not black count toward whiteCaptured.
                            blackCaptured++;
                        } else {
                            whiteCaptured++;
                        }
                        // 将吃子添加至吃子列表
                        GoStone temp_gs = new GoStone(xx, yy, tmp.p_col, tmp.p_num);
                        gsl.stones.add(temp_gs);
                        // 吃子
                        tmp.p_col = (byte) (-1);
                        // 将吃子添加到列表
                        Point tp = new Point(temp_pos.x, temp_pos.y);
                        result.add(tp);
                    }
                }
                // Also clears visited, so each neighbour's group is searched from a clean state.
                clearMarks();
            }
        }// while (it_neighbors.hasNext())

        // 吃子成功，要记在棋谱库中
        if (gsl.stones.size() > 0) {
            // A null entry is still added so history.captures stays aligned with history.moves for
            // undo.
            history.captures.add(gsl);
        } else {
            history.captures.add(null);
        }
    }

    /**
     * 标记要断定状态的空区域
     * 
     * @param x
     *            点的纵坐标
     * @param y
     *            点的横坐标
     * @param doStart
     *            起始点，为true时，不受点色影响
     */
    public void floodMark(int x, int y, boolean doStart) {
        // Once any branch has failed, every pending recursive call returns at once.
        if (searchOk == false) { // 已失败，不再继续搜索
            return;
        }
        if (doStart) {
            // Only the start point is marked here; scanLines marks every other point before
            // returning it, which is why recursive calls pass doStart false.
            int pos = x * size + y;
            if (((Integer) marks.get(pos)).intValue() > 0) {
                // 已被标记
                return;
            }
            // 标记起始点
            marks.set(pos, 1);
            touched.add(new Point(x, y));
        }
        ArrayList ml = null;
        // 搜索到气，寻找胡同
        ml = scanLines(x, y);
        // 判断搜索是否成功
        if (searchOk == false) {
            return; // 失败时，无法进行填充
        }
        if (ml == null) {
            return;
        }
        if (ml.size() < 1) {
            return;
        }

        // 递归执行
        Iterator it = ml.iterator();
        boolean go_on = true;
        while (it.hasNext() && go_on) {
            Point ps = (Point) it.next();
            // Recursing from each ray point turns the straight scans into a full flood fill over
            // connected empty and dead points, bounded by live stones.
            floodMark(ps.x, ps.y, false);
            if (searchOk == false) {
                go_on = false;
            }
        }
        return;
    }

    /**
     * stats must have at least size*size entries, indexed by x*size+y.
     */
    public void loadStatus(byte[] stats) {
        markDeadStones(stats);
    }

    public boolean isOnBoard(int x, int y) {
        if (x >= 0 && x < size && y >= 0 && y < size) {
            return true;
        }
        return false;
    }

    public boolean isOffBoard(GoStone stone) {
        if (stone == null) {
            return true;
        }
        return !isOnBoard(stone.p_x, stone.p_y);
    }

    /**
     * Returns null off the board, and also when stones holds fewer entries than the index, as
     * after clearAll.
     */
    public GoStone getStone(int x, int y) {
        GoStone stone = null;
        if (isOnBoard(x, y)) {
            int pos = x * size + y;
            if (pos < stones.size())
                stone = (GoStone) stones.get(pos);
        }
        return stone;
    }

    /**
     * Empties stones as well, so the board has no points until newGame refills it.
     */
    public void clearAll() {
        history.clear();
        visited.clear();
        marks.clear();
        aliveMarks.clear();
        statusMarks.clear();
        finalMarks.clear();
        touched.clear();
        stones.clear();
    }

    /**
     * 方法描述：不落子，保留上一手的落子信息
     * 
     * @param colorId
     * 
     */
    public void pass(int colorId) {
        // A pass cancels any pending ko.
        koPoint.set(-1, -1); // 前一手有pass，则没法作劫
        // 将新生成的棋子存入棋谱
        int size = history.moves.size(); // 棋谱空间大小
        GoStone s = new GoStone(); // 当前棋局节点,下标从0开始编号,所以方法返回的stepNo是从1开始的
        // The pass entry carries the move count before it was added; its other fields are whatever
        // GoStone() sets.
        s.p_num = (short) (size);
        history.moves.add(s); // 加到棋盘步数的最后
        // The null capture entry keeps history.captures aligned with history.moves.
        history.captures.add(null); // 空的被吃子
    }

    /**
     * Same placement and capture removal as playMove, but with no ko check, no suicide check and
     * no change to koPoint; off-board points fail with (-1,-1) in result.
     */
    public void placeAndCapture(int x, int y, int colorId, ArrayList result) {
        if (result == null) {
            return;
        } else {
            result.clear();
        }
        Point last_place = new Point(-1, -1); // (-1,-1)表示落子失败
        // 无效点
        if (!isOnBoard(x, y)) {
            result.add(last_place);
            return;
        }
        // 无效颜色
        if (BoardUtil.isNotBlackOrWhiteValue(colorId)) {
            result.add(last_place);
            return;
        }
        // 已经有其它子
        GoStone stone = getStone(x, y);
        if (isOccupied(stone)) {
            result.add(last_place);
            return;
        }
        // 落子
        stone.setStone(x, y, colorId);

        // 将新生成的棋子存入棋谱
        int size = history.moves.size(); // 棋谱空间大小
        // As in playMove, the history entry holds the 0-based move count and the board stone the
        // 1-based one.
        GoStone s = new GoStone(x, y, colorId, size); // 当前棋局节点,下标从0开始编号,所以方法返回的stepNo是从1开始的
        history.moves.add(s); // 加到棋盘步数的最后
        stone.p_num = (short) (size + 1);

        last_place.set(1, 1);
        result.add(last_place); // 第一个点是落子点
        clearMarks();

        // 更改逻辑棋盘，检查落子棋的邻边子是否还有气.若没有了，则标记它并在逻辑棋盘中将它拿掉
        ArrayList ml = new ArrayList(); // 棋子的上下左右邻边
        if (x - 1 >= 0) {
            ml.add(new Point(x - 1, y));
        }
        if (x + 1 < this.size) {
            ml.add(new Point(x + 1, y));
        }
        if (y - 1 >= 0) {
            ml.add(new Point(x, y - 1));
        }
        if (y + 1 < this.size) {
            ml.add(new Point(x, y + 1));
        }
        Iterator it_neighbors = ml.iterator();
        GoStoneList gsl = new GoStoneList(); // 被吃子
        while (it_neighbors.hasNext()) {
            Point p = (Point) it_neighbors.next();
            GoStone ss = getStone(p.x, p.y);
            if (ss != null && !ss.isEmptyCol()) {
                // 同色子，继续下一个动作
                if (ss.p_col == colorId) {
                    continue;
                }
                // 检查邻边棋块是否还有气
                if (!searchGroup(p.x, p.y, colorId)) {
                    // 无气，吃子
                    int visited_size = visited.size();
                    // Each removed stone is recorded with its colour and move number so undo can
                    // put it back.
                    for (int i = 0; i < visited_size; i++) {
                        Point temp_pos = (Point) visited.get(i);
                        int xx = temp_pos.x;
                        int yy = temp_pos.y;
                        GoStone tmp = getStone(xx, yy);
                        if (tmp == null) {
                            continue;
                        }
                        // 两个吃子计数
                        if (tmp.p_col == GoStone.STN_COL_BK) {
                            blackCaptured++;
                        } else {
                            whiteCaptured++;
                        }
                        // 将吃子添加至吃子列表
                        GoStone temp_gs = new GoStone(xx, yy, tmp.p_col, tmp.p_num);

                        gsl.stones.add(temp_gs);
                        // 吃子
                        tmp.p_col = (byte) (-1);
                        // 将吃子添加到列表
                        Point tp = new Point(temp_pos.x, temp_pos.y);
                        result.add(tp);
                    }
                }
                // Clearing after each neighbour also empties visited; neighbours belonging to a
                // group already removed now report the empty colour and are skipped.
                clearMarks();
            }
        }// while (it_neighbors.hasNext())

        // 吃子成功，要记在棋谱库中
        if (gsl.stones.size() > 0) {
            history.captures.add(gsl);
        } else {
            history.captures.add(null);
        }
    }

    /**
     * 落子后，检查四个角的子，是否由于自己的落子而导致气数为零(即被吃)
     * 
     * @param x
     *            点的纵坐标
     * @param y
     *            点的横坐标
     * @param col
     *            落子颜色
     * @return boolean
     */
    public boolean captureNeighbors(int x, int y, int col) {
        // 检查左右上下四点
        int i = 0;
        // The stone at (x,y) must already be placed, so that it is not read as an empty neighbour
        // of the groups checked.
        ArrayList ml = new ArrayList(); // 棋子的邻边
        if (x - 1 >= 0) {
            ml.add(new Point(x - 1, y));
        }
        if (x + 1 < size) {
            ml.add(new Point(x + 1, y));
        }
        if (y - 1 >= 0) {
            ml.add(new Point(x, y - 1));
        }
        if (y + 1 < size) {
            ml.add(new Point(x, y + 1));
        }
        // captureCount and koBackup describe only this call; the ko test in playMove reads them
        // right after.
        stoneCount = captureCount = 0;
        koBackup.set(-1, -1);

        // 无气，则吃子
        boolean ret_val = false;
        Point tmp;
        int neigh_num = ml.size();
        GoStone s;
        for (i = 0; i < neigh_num; i++) {
            tmp = (Point) ml.get(i);
            s = getStone(tmp.x, tmp.y);
            if (!isOccupied(s)) {
                continue;
            }
            if (s.p_col == col) {
                continue;
            }
            // 异色子才要检查
            if (!findLiberty(tmp.x, tmp.y, col)) // 其子无气
            {
                ret_val = true;
                // koBackup keeps the last stone marked in the last group found captured.
                koBackup.set(capturePoint.x, capturePoint.y);
                // A group touching (x,y) from two sides is searched once per side, so captureCount
                // can exceed its size; a lone stone can touch (x,y) only once, so a count of 1
                // still means a single stone.
                captureCount += stoneCount;
            }
            stoneCount = 0; // 重新记点
            capturePoint.set(-1, -1);
            // Marks must be cleared so the next neighbour's search can enter stones the previous
            // one visited.
            clearMarks(); // 每次检查只查某个点，因此完成任务后要将此点标记清除
        }
        return ret_val;
    }

    /**
     * False for null, for a stone whose coordinates are off the board, and for a stone reporting
     * the empty colour.
     */
    public boolean isOccupied(GoStone stone) {
        if (stone == null) {
            return false;
        }
        if (!isOnBoard(stone.p_x, stone.p_y)) {
            return false;
        }
        if (stone.isEmptyCol()) {
            return false;
        }
        return true;
    }

    public void clearMarks() {
        int i = 0;
        // Resets every entry to 0 rather than -1; searches only test for values above 0, so both
        // mean unvisited.
        for (i = 0; i < marks.size(); i++) {
            marks.set(i, 0);
        }
        visited.clear();
    }

    /**
     * Off-board coordinates return false; an on-board neighbour counts as empty whenever
     * isOccupied rejects it.
     */
    public boolean hasEmptyNeighbor(int x, int y) {
        GoStone s;
        if (isOnBoard(x, y)) {
            if (x - 1 >= 0) {
                s = getStone(x - 1, y);
                if (!isOccupied(s)) {
                    return true;
                }
            }
            if (x + 1 < size) {
                s = getStone(x + 1, y);
                if (!isOccupied(s)) {
                    return true;
                }
            }
            if (y - 1 >= 0) {
                s = getStone(x, y - 1);
                if (!isOccupied(s)) {
                    return true;
                }
            }
            if (y + 1 < size) {
                s = getStone(x, y + 1);
                if (!isOccupied(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查点有气
     * 
     * @param x
     *            点的纵坐标
     * @param y
     *            点的横坐标
     * @param col
     *            此子颜色
     * @return boolean 当前子无气，返回true
     */
    public boolean isSelfCapture(int x, int y, int col) {
        // 搜索到气,及时地退出，没气，才会看另外三点的情况
        if (hasEmptyNeighbor(x, y)) {
            // Must run after captureNeighbors found nothing to take, because opposing neighbours
            // are never examined here.
            return false;
        }
        // 标记点，此时相当于有一个气了，然后检查上下左右四点
        marks.set(x * size + y, 1);
        // The new stone is marked first so a friendly search does not walk back through it; the
        // clearMarks after each friend removes that mark again.
        ArrayList ml = new ArrayList();
        if ((x - 1) >= 0) {
            ml.add(new Point(x - 1, y));
        }
        if ((x + 1) < size) {
            ml.add(new Point(x + 1, y));
        }
        if ((y - 1) >= 0) {
            ml.add(new Point(x, y - 1));
        }
        if ((y + 1) < size) {
            ml.add(new Point(x, y + 1));
        }
        // 无气，back=true,先假设走可以，然后进行检查
        GoStone s;
        // Example: at (0,0) with opposing stones on (1,0) and (0,1) and no capture, there are no
        // friendly neighbours to search and true is returned.
        boolean back = true;
        Iterator it = ml.iterator();
        while (it.hasNext()) {
            // 查看其中单个点是否有气且是同色子，若有则说明此路通
            Point p = (Point) it.next();
            s = getStone(p.x, p.y);
            if (!isOccupied(s)) {
                continue;
            }
            if (s.p_col == col) {
                // One friendly group with an empty neighbour is enough to make the move legal.
                if (findFriendLiberty(p.x, p.y, col)) {
                    back = false; // 原来有气
                }
                clearMarks();
            }
        }
        return back;
    }

    /**
     * 获取点的气线状态
     * 
     * @param x
     * @param y
     * 
     */
    public int libertyState(int x, int y) {
        // Returns 0 for a marked point, -1 for an empty or dead stone the fill may pass through, 1
        // for the first live stone of a region, 2 for a live stone of the region's colour and 3
        // for a live stone of another colour.
        int pos = x * size + y;
        // 返回0,标识点已经被标记
        if (((Integer) marks.get(pos)).intValue() > 0) {
            return 0;
        }
        GoStone stone = (GoStone) stones.get(pos);
        // Dead stones, whose aliveMarks value is not -1, are treated like empty points.
        int alive_state = ((Integer) aliveMarks.get(pos)).intValue();
        // 返回-1，标识当前点可继续搜索
        if (stone.isEmptyCol() || (alive_state != -1)) {
            return -1;
        }
        // 标识胡同第一个活子，色子色为正
        if (regionColor == -1) {
            // The first live stone met fixes the region's colour; for example, meeting a black
            // stone first makes any later live white stone return 3.
            regionColor = stone.p_col; // 新的胡同产生
            return 1;
        } else if (regionColor == stone.p_col) {
            return 2; // 色子与当前对胡同吻合
        }
        // 当前点子色不吻合胡同
        return 3;
    }

    /**
     * 悔棋，返回棋盘给前端的取子列表。 注意：0位置处的点为被悔的落子，其余为恢复的被吃子
     */
    public ArrayList undoMove() {
        // The first point returned is the undone move, and the rest are the stones it had
        // captured.
        ArrayList ret_list = new ArrayList();
        try {
            int size = history.moves.size();
            if (size < 1) {
                return ret_list;
            }
            // 取回落子
            GoStone s = (GoStone) history.moves.get(size - 1);
            byte x = s.p_x, y = s.p_y;
            Point p = new Point(x, y);
            ret_list.add(p);
            // 前台已经取子了
            GoStoneList tmp = (GoStoneList) history.captures.get(size - 1);
            if (tmp != null) {
                if (tmp.stones != null) {
                    Iterator it = tmp.stones.iterator();
                    while (it.hasNext()) {
                        GoStone tt = (GoStone) it.next();
                        p = new Point(tt.p_x, tt.p_y);
                        ret_list.add(p);
                    }
                }
            }
            // 更改逻辑棋盘

            if (size <= 5) { // 防止在棋局小时执行悔棋
                undo();
            } else {
                // 得到前两步的落子信息
                GoStone sp = (GoStone) history.moves.get(size - 2);
                // The move before the last is saved, both are undone, and that earlier move is
                // replayed through playMove so its capture and ko effects are recomputed; the net
                // result is one move fewer in the history.
                x = sp.p_x;
                y = sp.p_y;
                byte col = sp.p_col;
                undo();
                undo();
                koPoint.set(-1, -1);
                ArrayList tl = new ArrayList();
                if (isOnBoard(x, y)) {
                    playMove(x, y, col, tl);
                } else {
                    // When the saved move is not on the board, a pass for its colour is recorded
                    // instead.
                    pass(col);
                }
            }
        } catch (Exception e) {
            // Any exception yields an empty list.
            ret_list.clear();
        }
        return ret_list;
    }

    /**
     * 检查是否有气
     * 
     * @param x
     *            点的纵坐标
     * @param y
     *            点的横坐标
     * @param col
     *            点的色子
     * @return boolean 检查后是否有气
     */
    public boolean searchGroup(int x, int y, int col) {
        // Called with col set to the capturing colour, it walks the opposing group and returns
        // false only when none of its stones has an empty neighbour.
        int pos = x * size + y;
        // 已经被搜索了，有时候会出现到头的现象
        if (((Integer) marks.get(pos)).intValue() > 0) {
            return false;
        }
        GoStone stone;
        if (hasEmptyNeighbor(x, y)) {
            return true;
        }
        // 标记点，然后检查气线上的每一个点
        marks.set(pos, 1);
        Point pos_info = new Point(x, y);
        // Stones are added only after their own empty-neighbour check fails, so on a false result
        // visited lists every stone of the group.
        visited.add(pos_info); // 尝试搜索完自已后，将其驱逐
        ArrayList ml = new ArrayList();
        if (x - 1 >= 0) {
            ml.add(new Point(x - 1, y));
        }
        if (x + 1 < size) {
            ml.add(new Point(x + 1, y));
        }
        if (y - 1 >= 0) {
            ml.add(new Point(x, y - 1));
        }
        if (y + 1 < size) {
            ml.add(new Point(x, y + 1));
        }

        Iterator it = ml.iterator();
        while (it.hasNext()) {
            // 查看其中单个点是否有气且是同色子，若有则说明此路不通
            Point p = (Point) it.next();
            stone = getStone(p.x, p.y);
            if (stone == null) {
                return true;
            }
            if (stone.isEmptyCol()) {
                return true; // 不是同类点
            }
            // The capturer's stones act as walls; every other stone is followed as part of the
            // group.
            if (stone.p_col == col) {
                continue; // 不是同类点
            }
            if (searchGroup(p.x, p.y, col)) {
                return true; // 搜索到气
            }
        }
        return false;
    }

    /**
     * 顺着气线寻进胡同。(重要)
     * 
     * <pre>
     * 用于floodMark(),仅对某一子所在的气线搜索，寻找更多的胡同。若搜索失败，对应的点不填充。
     * 搜索过程中，胡同中的子可以没被标记，遇到同色子则过，异色子且无气则判为失败。
     * 返回值为null，表明搜索失败
     * 
     * @param x 搜索子的纵坐标
     * @param y 搜索子的横坐标
     * @return 搜索到的点列表
     */
    public ArrayList scanLines(int x, int y) {
        // Each loop walks one ray, marking and collecting empty or dead points until a live stone,
        // a marked point or the board edge stops it.
        ArrayList ml = new ArrayList();
        // 检查四个方向上的胡同是否凑齐,若搜索到活子状态，则胡同列表无须维护
        // 下、上、右、左
        int dist = 1;
        int val, off_pos;
        while (dist < size && x - dist >= 0) {
            val = libertyState(x - dist, y);
            // A live stone of a second colour fails the whole fill.
            if (val == 3) {
                searchOk = false;
                return null;
            }
            // A marked point ends the ray; if a region colour is known and the point belongs to an
            // earlier fill whose finalMarks differs, the fill fails, while -1, as held by points
            // of the fill still in progress, just ends the ray.
            if (val == 0) {
                if (regionColor == -1) {
                    break;
                }
                off_pos = (x - dist) * size + y;
                // 再也没子了，到头了，即结束
                if (((Integer) finalMarks.get(off_pos)).intValue() == -1) {
                    break;
                }
                // 和当前胡同色子不符
                if (((Integer) finalMarks.get(off_pos)).intValue() != regionColor) {
                    searchOk = false;
                    return null;
                }
                break;
            }
            // A live stone of the region's colour bounds the ray and is neither marked nor
            // collected.
            if (val == 1 || val == 2) {
                break; // 搜索完毕
            }
            // 标记点，然后检查气线上的每一个点
            off_pos = (x - dist) * size + y;
            // Marking here keeps the point out of other rays and recursive scans, so each point is
            // collected once.
            marks.set(off_pos, 1);
            touched.add(new Point(x - dist, y));
            ml.add(new Point(x - dist, y));
            dist++;
        }
        dist = 1;
        while (dist < size && x + dist < size) {
            val = libertyState(x + dist, y);
            if (val == 3) {
                searchOk = false;
                return null;
            }
            if (val == 0) {
                if (regionColor == -1) {
                    break;
                }
                off_pos = (x + dist) * size + y;
                // 再也没子了，到头了，即结束
                if (((Integer) finalMarks.get(off_pos)).intValue() == -1) {
                    break;
                }
                // 和当前胡同色子不符
                if (((Integer) finalMarks.get(off_pos)).intValue() != regionColor) {
                    searchOk = false;
                    return null;
                }
                break;
            }
            if (val == 1 || val == 2) {
                break; // 搜索完毕
            }
            // 标记点，然后检查气线上的每一个点
            off_pos = (x + dist) * size + y;
            marks.set(off_pos, 1);
            touched.add(new Point(x + dist, y));
            ml.add(new Point(x + dist, y));
            dist++;
        }
        dist = 1;
        while (dist < size && y - dist >= 0) {
            val = libertyState(x, y - dist);
            if (val == 3) {
                searchOk = false;
                return null;
            }
            if (val == 0) {
                if (regionColor == -1) {
                    break;
                }
                off_pos = x * size + (y - dist);
                // 再也没子了，到头了，即结束
                if (((Integer) finalMarks.get(off_pos)).intValue() == -1) {
                    break;
                }
                // 和当前胡同色子不符
                if (((Integer) finalMarks.get(off_pos)).intValue() != regionColor) {
                    searchOk = false;
                    return null;
                }
                break;
            }
            if (val == 1 || val == 2) {
                break; // 搜索完毕
            }
            // 标记点，然后检查气线上的每一个点
            off_pos = x * size + (y - dist);
            marks.set(off_pos, 1);
            touched.add(new Point(x, y - dist));
            ml.add(new Point(x, y - dist));
            dist++;
        }
        dist = 1;
        while (dist < size && y + dist < size) {
            val = libertyState(x, y + dist);
            if (val == 3) {
                searchOk = false;
                return null;
            }
            if (val == 0) {
                if (regionColor == -1) {
                    break;
                }
                off_pos = x * size + (y + dist);
                // 再也没子了，到头了，即结束
                if (((Integer) finalMarks.get(off_pos)).intValue() == -1) {
                    break;
                }
                // 和当前胡同色子不符
                if (((Integer) finalMarks.get(off_pos)).intValue() != regionColor) {
                    searchOk = false;
                    return null;
                }
                break;
            }
            if (val == 1 || val == 2) {
                break; // 搜索完毕
            }
            // 标记点，然后检查气线上的每一个点
            off_pos = x * size + (y + dist);
            marks.set(off_pos, 1);
            touched.add(new Point(x, y + dist));
            ml.add(new Point(x, y + dist));
            dist++;
        }
        return ml;
    }

    /** 清除状态标记 */
    public void clearStatus() {
        // Territory and dead counts are left alone here; countScore recomputes them.
        int i = 0;
        blackAlive = 0;
        whiteAlive = 0;
        neutralCount = 0;
        regionColor = -1;
        clearMarks();
        statusMarks.clear();
        finalMarks.clear();
        // statusMarks and finalMarks are rebuilt with one -1 per board point, so they always match
        // stones.size() after this call.
        int stones_size = stones.size();
        for (i = 0; i < stones_size; i++) {
            statusMarks.add(-1);
            finalMarks.add(-1);
        }
    }

    public boolean isLegal(int x, int y, int colorId) {
        boolean retValue = false;
        // Applies the same tests as playMove except the colour check, then takes the stone back;
        // captured groups are not removed.
        if (!isOnBoard(x, y) || !isOnBoard(x, y)) {
            return retValue;
        }
        GoStone stone = getStone(x, y);
        // 已经有其它子
        if (isOccupied(stone)) {
            return retValue;
        }
        // 劫争禁止
        if (x == koPoint.x && y == koPoint.y) {
            return retValue;
        }
        // 落子
        stone.setStone(x, y, colorId);
        // 此时先看看该点是否影响到上下左右四点的气
        clearMarks();
        if (captureNeighbors(x, y, colorId)) {
            retValue = true;
        } else {
            clearMarks();
            retValue = (!isSelfCapture(x, y, colorId));
        }
        // Only the colour is reset; marks and the ko fields written by captureNeighbors keep their
        // new values.
        stone.p_col = (byte) (-1); // 将落的子去掉
        return retValue;
    }

    /**
     * 实时计算当前双方的得分。 算法简述：盘面上的每个点，每次都要独立完成径向搜索，找到胡同的子集合
     * 或遇到异色子立即返回，或由幸存返回
     */
    public void countScore() {
        blackAlive = 0;
        whiteAlive = 0;
        neutralCount = 0;
        blackTerritory = 0;
        whiteTerritory = 0;
        blackDead = 0;
        whiteDead = 0;

        int stones_size = stones.size();
        byte color;
        int location, alive;
        for (location = 0; location < stones_size; location++) {
            GoStone gs = (GoStone) stones.get(location);
            // aliveMarks -1 means a stone is counted alive; any other value, which removeGroup
            // sets to the stone's colour, counts it dead.
            alive = ((Integer) aliveMarks.get(location)).intValue();
            color = gs.p_col;
            if (color == GoStone.STN_COL_BK)// 黑子
            {
                if (alive == -1) {
                    blackAlive++;
                } else {
                    blackDead++;
                }
            } else if (color == GoStone.STN_COL_WT)// 白子
            {
                if (alive == -1) {
                    whiteAlive++;
                } else {
                    whiteDead++;
                }
            } else { // 公气
                // Empty points are read from statusMarks: 1 is black territory, 2 white, and
                // anything else (-1, 5, 6) neutral. Stones count as dead when aliveMarks is not
                // -1. Both lists need stones.size() entries.
                alive = ((Integer) statusMarks.get(location)).intValue();
                if (alive == 1) {
                    blackTerritory++; // 黑地
                } else if (alive == 2) {
                    whiteTerritory++; // 白地
                } else {
                    neutralCount++;
                }
            }
        }
    }

    /** 删除一块死活。将影响自动刷新。 在标记FUSHU的时候，优于刷新死活 */
    public void removeGroup(int x, int y) {
        // Toggles the dead tag on every stone of col connected to (x,y) through empty points and
        // stones of that colour, then rebuilds the territory.
        int pos = x * size + y;
        GoStone gs = (GoStone) stones.get(pos);

        if (gs.isEmptyCol()) { // 对空点标记是无用的
            return;
        }

        // Clears flags left by earlier searches so the walk below sees only this group.
        clearMarks(); // marks不能get，因为属性值有其它用途

        // 此过程确定子的去留属性
        boolean alive;
        marks.set(pos, 1); // 标识当前子已经在胡同之中了，在搜索过程中被放过了
        // A tagged stone is untagged and the group is walked with alive false, which writes -1; an
        // untagged stone is tagged with its colour and the group walked with alive true, which
        // writes the colour.
        if (((Integer) aliveMarks.get(pos)).intValue() != -1) { // 是活子
            aliveMarks.set(pos, -1);
            alive = false;
        } else { // 是死子
            aliveMarks.set(pos, (int) gs.p_col);
            alive = true;
        }
        ArrayList ml = new ArrayList(); // 存放结果集
        int player = gs.p_col;
        int dist, val;
        // 下
        for (dist = 1; dist < size; dist++) {
            // The rays stop only at the edge or an opposing stone; the start point is marked, so a
            // ray never returns to it.
            if (x - dist < 0) {
                break;
            }
            val = cellState(x - dist, y, player);
            if (val == 4) // 异色，说明搜索结束了
            {
                break;
            }
            ml.add(new Point(x - dist, y));
        }
        // 然后在向右遍历之全部添加近结果集
        // 先向右
        for (dist = 1; dist < size; dist++) {
            if (x + dist >= size) {
                break;
            }
            val = cellState(x + dist, y, player);
            if (val == 4) {
                break;
            }
            ml.add(new Point(x + dist, y));
        }
        // 左
        for (dist = 1; dist < size; dist++) {
            if (y - dist < 0) {
                break;
            }
            val = cellState(x, y - dist, player);
            if (val == 4) {
                break;
            }
            ml.add(new Point(x, y - dist));
        }
        // 上
        for (dist = 1; dist < size; dist++) {
            if (y + dist >= size) {
                break;
            }
            val = cellState(x, y + dist, player);
            if (val == 4) {
                break;
            }
            ml.add(new Point(x, y + dist));
        }
        // 从开始搜索到结束点，最终得到了一个胡同，此时markline知道怎样处理该胡同中的同色子
        Iterator it = ml.iterator();
        while (it.hasNext()) { // 标记其中所有同色子
            Point p = (Point) it.next();
            // Each ray point starts its own markGroup; points already marked by an earlier call
            // are not returned by markLine again.
            markGroup(p.x, p.y, player, false, alive);
        }
        // Every toggle rebuilds statusMarks and finalMarks and reruns the flood fill and the
        // count.
        clearStatus();
        computeStatus(); // 重新计算地盘
    }

    /** 翻转死活。功能是将子还原为三阶段状态 */
    public int toggleStatus(int x, int y) {
        // Returns -1 off the board or when nothing changes, 7 when a point is switched to an
        // alternate state, 10 when a stone returns from one, and 1 or 2 when an empty point
        // returns to black or white territory.
        if (!isOnBoard(x, y)) {
            return -1;
        }
        int pos = x * size + y;
        GoStone gs = (GoStone) stones.get(pos);
        int status = ((Integer) statusMarks.get(pos)).intValue();
        int alive = ((Integer) aliveMarks.get(pos)).intValue();
        // Only untagged stones are toggled: a status of -1 becomes 8 (black stone) or 9 (white
        // stone), and any other status goes back to -1.
        if (gs.isBlack()) {
            // -- 黑子，有公气显示 --
            if (BoardUtil.isNotBlackOrWhiteValue(alive)) {
                // 计为白地，并通知显示
                if (status == -1) {
                    // These counter shifts last only until countScore runs again, since it reads
                    // statusMarks only for empty points.
                    whiteTerritory++;
                    neutralCount++;
                    statusMarks.set(pos, 8);
                    finalMarks.set(pos, 8);
                    return 7; // 白色地
                } else {
                    whiteTerritory--;
                    neutralCount--;
                    statusMarks.set(pos, -1);
                    finalMarks.set(pos, -1);
                    return 10;
                }
            }
        } else if (gs.isWhite()) {
            // 白子
            if (BoardUtil.isNotBlackOrWhiteValue(alive)) {
                // 计为黑地，并通知显示
                if (status == -1) {
                    blackTerritory++;
                    neutralCount++;
                    statusMarks.set(pos, 9);
                    finalMarks.set(pos, 9);
                    return 7;
                } else {
                    blackTerritory--;
                    neutralCount--;
                    statusMarks.set(pos, -1);
                    finalMarks.set(pos, -1);
                    return 10;
                }
            }
        } else {
            // 该点是空
            if (status == -1) {
                // Empty points cycle 1 to 5 and back, or 2 to 6 and back; for example status 1
                // with blackTerritory 10 and neutralCount 3 becomes 5 with 9 and 4, returning 7.
                return -1;
            }
            if (status == 1) {
                blackTerritory--;
                neutralCount++;
                statusMarks.set(pos, 5);
                finalMarks.set(pos, 5);
                return 7; // 黑色的
            } else if (status == 2) {
                whiteTerritory--;
                neutralCount++;
                statusMarks.set(pos, 6);
                finalMarks.set(pos, 6);
                return 7; // 白色的
            } else if (status == 5) {
                blackTerritory++;
                neutralCount--;
                statusMarks.set(pos, 1);
                finalMarks.set(pos, 1);
                return 1;
            } else if (status == 6) {
                whiteTerritory++;
                neutralCount--;
                statusMarks.set(pos, 2);
                finalMarks.set(pos, 2);
                return 2;
            } else
                return -1;
        }
        return -1;
    }

    /**
     * 计算填胡同。特点是把除了目前死子以外的部分跑了一遍。是用于判定死活的一个很好的方法
     */
    public void computeStatus() {
        // marks are not cleared between start points, so each point joins at most one region.
        int i, j, pos;
        for (i = 0; i < size; i++) {
            for (j = 0; j < size; j++) {
                searchOk = true;
                regionColor = -1;
                touched.clear();
                pos = i * size + j;
                // 只搜索未标记的或是当前活子的区域
                if (((Integer) marks.get(pos)).intValue() > 0) {
                    // Already part of an earlier region.
                    continue;
                }
                GoStone gs = (GoStone) stones.get(pos);
                // Live stones never start a fill; empty points and dead stones do.
                if (!gs.isEmptyCol() && ((Integer) aliveMarks.get(pos)).intValue() == -1) {
                    continue;
                }
                floodMark(i, j, true); // 暗含地更改searchOk的值

                if (touched.size() < 1) {
                    continue;
                }

                // A failed fill writes 7 only to finalMarks, leaving statusMarks at -1, so
                // countScore treats those empty points as neutral.
                if (!searchOk) {
                    Iterator x = touched.iterator();
                    while (x.hasNext()) {
                        Point p_ret = (Point) x.next(); // 较之对statusMark的填充，由于finalMarks可能会有更复杂的处理，因此这里每次都遍历列表
                        finalMarks.set(p_ret.x * size + p_ret.y, 7);
                    }
                } else {
                    // A successful fill writes the region colour, or -1 when it met no live stone,
                    // to both lists for every point it touched.
                    Iterator x = touched.iterator();
                    while (x.hasNext()) {
                        Point p_ret = (Point) x.next();
                        statusMarks.set(p_ret.x * size + p_ret.y, (int) regionColor);
                        finalMarks.set(p_ret.x * size + p_ret.y, (int) regionColor);
                    }
                }
            }
        }
        // 将地盘的数目通知显示层
        countScore();
    }

    /**
     * 重新计算双方死活. 涉及到大量计算
     */
    public void refreshStatus() {
        clearStatus();
        // Every stone's dead tag is dropped and aliveMarks is rebuilt with one -1 per point before
        // the regions are recomputed.
        aliveMarks.clear();
        int i;
        int size = stones.size();
        for (i = 0; i < size; i++) {
            aliveMarks.add(-1);
        }
        computeStatus(); // 计算地盘
    }
}
