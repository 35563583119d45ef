package dct;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Maps rows of CARDS. rAnsw is the card's streak of right answers, which Face reads and writes;
 * CARD_VIEW shows the same card joined to its glyph and lesson.
 */
@Entity
@Table(name = "CARDS")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Cards.findById", query = "SELECT c FROM Cards c WHERE c.id = :id")})
public class Cards implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    @Column(name = "R_ANSW")
    private Integer rAnsw;
    @JoinColumn(name = "LESS_ID", referencedColumnName = "ID")
    @ManyToOne
    private Lessons lessId;

    public Integer getRAnsw() {
        return rAnsw;
    }

    public void setRAnsw(Integer rAnsw) {
        this.rAnsw = rAnsw;
    }
    
}
