/*
 * Maps each row of the CARD_VIEW table to a JPA entity whose nineteen persistent fields mirror its
 * columns one for one, with ID as the primary key. Because @Id sits on a field, the provider uses
 * field access and reads and writes the private fields directly, while the public getter and
 * setter pairs serve application code and JAXB marshalling. Each named query besides findAll
 * filters on exactly one attribute by equality, with a parameter named after that attribute.
 */
package dct;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The class defines no equals or hashCode, so two instances compare equal only when they are the
 * same object, even if both hold the same id.
 */
@Entity
@Table(name = "CARD_VIEW")
@XmlRootElement
@NamedQueries({
    // JPQL names entity attributes, not columns, so renaming a field such as xOcc means editing
    // its query string too; binding null to any of these equality filters matches no rows, because
    // a comparison with NULL is never true in SQL.
    @NamedQuery(name = "CardView.findAll", query = "SELECT c FROM CardView c"),
    @NamedQuery(name = "CardView.findById", query = "SELECT c FROM CardView c WHERE c.id = :id"),
    @NamedQuery(name = "CardView.findByPictS", query = "SELECT c FROM CardView c WHERE c.pictS = :pictS"),
    @NamedQuery(name = "CardView.findByPictT", query = "SELECT c FROM CardView c WHERE c.pictT = :pictT"),
    @NamedQuery(name = "CardView.findByGraphes", query = "SELECT c FROM CardView c WHERE c.graphes = :graphes"),
    @NamedQuery(name = "CardView.findByUnits", query = "SELECT c FROM CardView c WHERE c.units = :units"),
    @NamedQuery(name = "CardView.findByGrNum", query = "SELECT c FROM CardView c WHERE c.grNum = :grNum"),
    @NamedQuery(name = "CardView.findByMark", query = "SELECT c FROM CardView c WHERE c.mark = :mark"),
    @NamedQuery(name = "CardView.findByMarkNum", query = "SELECT c FROM CardView c WHERE c.markNum = :markNum"),
    @NamedQuery(name = "CardView.findByXOcc", query = "SELECT c FROM CardView c WHERE c.xOcc = :xOcc"),
    @NamedQuery(name = "CardView.findByMark1", query = "SELECT c FROM CardView c WHERE c.mark1 = :mark1"),
    @NamedQuery(name = "CardView.findByMark2", query = "SELECT c FROM CardView c WHERE c.mark2 = :mark2"),
    @NamedQuery(name = "CardView.findByMark3", query = "SELECT c FROM CardView c WHERE c.mark3 = :mark3"),
    @NamedQuery(name = "CardView.findByGrVariant", query = "SELECT c FROM CardView c WHERE c.grVariant = :grVariant"),
    @NamedQuery(name = "CardView.findByPin", query = "SELECT c FROM CardView c WHERE c.pin = :pin"),
    @NamedQuery(name = "CardView.findByPall", query = "SELECT c FROM CardView c WHERE c.pall = :pall"),
    @NamedQuery(name = "CardView.findByMeaning", query = "SELECT c FROM CardView c WHERE c.meaning = :meaning"),
    @NamedQuery(name = "CardView.findByLessId", query = "SELECT c FROM CardView c WHERE c.lessId = :lessId"),
    @NamedQuery(name = "CardView.findByName", query = "SELECT c FROM CardView c WHERE c.name = :name"),
    @NamedQuery(name = "CardView.findByRAnsw", query = "SELECT c FROM CardView c WHERE c.rAnsw = :rAnsw")})
public class CardView implements Serializable {
    // Part of the serialized form; changing it makes instances serialized under the old value fail
    // to deserialize with InvalidClassException.
    private static final long serialVersionUID = 1L;
    // Every field is a wrapper type or String, so a NULL column value arrives as null rather than
    // failing to fit a primitive.
    @Column(name = "ID")
    @Id
    private Integer id;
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
    @Column(name = "GR_VARIANT")
    private String grVariant;
    @Column(name = "PIN")
    private String pin;
    @Column(name = "PALL")
    private String pall;
    @Column(name = "MEANING")
    private String meaning;
    // Here lessId is a plain Integer column, whereas Cards_ types its lessId as a Lessons
    // reference, so queries on this entity compare raw integer values.
    @Column(name = "LESS_ID")
    private Integer lessId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "R_ANSW")
    private Integer rAnsw;

    // JPA needs this public no-argument constructor to instantiate the entity before filling its
    // fields, and JAXB needs it for unmarshalling.
    public CardView() {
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

    // Under JavaBeans naming, getXOcc and setXOcc define a property called XOcc, because a name
    // whose first two letters are upper case keeps its capital; the JPA attribute stays the field
    // name xOcc.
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

    public String getGrVariant() {
        return grVariant;
    }

    public void setGrVariant(String grVariant) {
        this.grVariant = grVariant;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getPall() {
        return pall;
    }

    public void setPall(String pall) {
        this.pall = pall;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public Integer getLessId() {
        return lessId;
    }

    public void setLessId(Integer lessId) {
        this.lessId = lessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // As with XOcc, the bean property here is RAnsw, while JPQL uses the field name rAnsw.
    public Integer getRAnsw() {
        return rAnsw;
    }

    public void setRAnsw(Integer rAnsw) {
        this.rAnsw = rAnsw;
    }
    
}
