package app.jumpgame;

/**
 * One platform of the jump game. Positions and sizes are in pixels; targetY is where the head
 * lands on it.
 */
public class JumpBean {
    public int type;
    public int startOffset;
    public int scrollOffset;
    public int positionX;
    public int targetY;
    public int landTop;
    public int landWidth;
    public int landHeight;
    public int backgroundTop;
    public int backgroundWidth;
    public int backgroundHeight;
    public boolean hasGold;
    public boolean hasAvatar;
    public String avatarUrl;
}
