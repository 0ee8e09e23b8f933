/*
 * Mutable holder for an id, a label and a count, all set by the constructor.
 */
package model;

public class ItemInfo {
    public int id;
    public String label;
    public int count;
    
    public ItemInfo(int id, String label,int count) {
        this.id = id;
        this.label = label;
        this.count = count;
    }
}
