/*
 * Maps rows of the GLYPH_EDU table to a JPA entity keyed by ID, carrying the same twelve columns
 * that CardView holds before its grVariant column. ID and PICT_S are declared non-optional, and
 * the two extra constructors set exactly those. equals and hashCode rest on id alone, so instances
 * loaded in different persistence contexts compare equal once the key is assigned. Each named
 * query besides findAll filters on one attribute by equality.
 */
package dct;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "GLYPH_EDU")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "GlyphEdu.findAll", query = "SELECT g FROM GlyphEdu g"),
    @NamedQuery(name = "GlyphEdu.findById", query = "SELECT g FROM GlyphEdu g WHERE g.id = :id"),
    @NamedQuery(name = "GlyphEdu.findByPictS", query = "SELECT g FROM GlyphEdu g WHERE g.pictS = :pictS"),
    @NamedQuery(name = "GlyphEdu.findByPictT", query = "SELECT g FROM GlyphEdu g WHERE g.pictT = :pictT"),
    @NamedQuery(name = "GlyphEdu.findByGraphes", query = "SELECT g FROM GlyphEdu g WHERE g.graphes = :graphes"),
    @NamedQuery(name = "GlyphEdu.findByUnits", query = "SELECT g FROM GlyphEdu g WHERE g.units = :units"),
    @NamedQuery(name = "GlyphEdu.findByGrNum", query = "SELECT g FROM GlyphEdu g WHERE g.grNum = :grNum"),
    @NamedQuery(name = "GlyphEdu.findByMark", query = "SELECT g FROM GlyphEdu g WHERE g.mark = :mark"),
    @NamedQuery(name = "GlyphEdu.findByMarkNum", query = "SELECT g FROM GlyphEdu g WHERE g.markNum = :markNum"),
    @NamedQuery(name = "GlyphEdu.findByXOcc", query = "SELECT g FROM GlyphEdu g WHERE g.xOcc = :xOcc"),
    @NamedQuery(name = "GlyphEdu.findByMark1", query = "SELECT g FROM GlyphEdu g WHERE g.mark1 = :mark1"),
    @NamedQuery(name = "GlyphEdu.findByMark2", query = "SELECT g FROM GlyphEdu g WHERE g.mark2 = :mark2"),
    @NamedQuery(name = "GlyphEdu.findByMark3", query = "SELECT g FROM GlyphEdu g WHERE g.mark3 = :mark3")})
public class GlyphEdu implements Serializable {
    private static final long serialVersionUID = 1L;
    // @Basic(optional = false) marks the attribute as not nullable, so schema generation emits a
    // NOT NULL column and a null value should not be persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Basic(optional = false)
    @Column(name = "PICT_S")
    private String pictS;
    @Column(name = "PICT_T")
    private String pictT;
    @Column(name = "GRAPHES")
    private String graphes;
    @Column(name = "UNITS")
    private String units;
    @Column(name = "GR_NUM")
    private Integer grNum;
    @Column(name = "MARK")
    private String mark;
    @Column(name = "MARK_NUM")
    private Integer markNum;
    @Column(name = "X_OCC")
    private Integer xOcc;
    @Column(name = "MARK1")
    private String mark1;
    @Column(name = "MARK2")
    private String mark2;
    @Column(name = "MARK3")
    private String mark3;

    public GlyphEdu() {
    }

    public GlyphEdu(Integer id) {
        this.id = id;
    }

    // Sets both non-optional attributes, the minimum state for a persistable instance under these
    // mappings.
    public GlyphEdu(Integer id, String pictS) {
        this.id = id;
        this.pictS = pictS;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPictS() {
        return pictS;
    }

    public void setPictS(String pictS) {
        this.pictS = pictS;
    }

    public String getPictT() {
        return pictT;
    }

    public void setPictT(String pictT) {
        this.pictT = pictT;
    }

    public String getGraphes() {
        return graphes;
    }

    public void setGraphes(String graphes) {
        this.graphes = graphes;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public Integer getGrNum() {
        return grNum;
    }

    public void setGrNum(Integer grNum) {
        this.grNum = grNum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public Integer getMarkNum() {
        return markNum;
    }

    public void setMarkNum(Integer markNum) {
        this.markNum = markNum;
    }

    public Integer getXOcc() {
        return xOcc;
    }

    public void setXOcc(Integer xOcc) {
        this.xOcc = xOcc;
    }

    public String getMark1() {
        return mark1;
    }

    public void setMark1(String mark1) {
        this.mark1 = mark1;
    }

    public String getMark2() {
        return mark2;
    }

    public void setMark2(String mark2) {
        this.mark2 = mark2;
    }

    public String getMark3() {
        return mark3;
    }

    public void setMark3(String mark3) {
        this.mark3 = mark3;
    }

    // Hashes only id: id 7 yields 7, since Integer.hashCode returns the value, and an unset id
    // yields 0; setting or changing id while the instance sits in a HashSet or as a HashMap key
    // leaves it filed under the old hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Returns false for null or any non-GlyphEdu argument through the instanceof test, otherwise
    // true exactly when both ids match; this agrees with hashCode because equal ids give equal
    // hashes.
    @Override
    public boolean equals(Object object) {
        // Two instances whose ids are both unset compare as equal
        if (!(object instanceof GlyphEdu)) {
            return false;
        }
        GlyphEdu other = (GlyphEdu) object;
        // The left clause rejects an unset id here against a set one there; the right clause
        // rejects a set id here that differs from the other's, including an unset other. For ids 3
        // and 3 neither clause holds and the result is true; for 3 and null, Integer.equals(null)
        // is false, so the result is false.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // With id 5 this yields dct.GlyphEdu[ id=5 ], and with no id it prints id=null.
        return "dct.GlyphEdu[ id=" + id + " ]";
    }
    
}
