package dct;

/**
 * The compositor's graph keyboard: one key for each graph, the strokes U+31C0 to U+31E3 of the
 * CJK Strokes block. A key adds its graph to the composer. A right click on a key submits the
 * first candidate, as the Transfer button does.
 */
public class Kbd extends javax.swing.JPanel {

    public Kbd() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        setPreferredSize(new java.awt.Dimension(680, 300));
        setLayout(new java.awt.GridLayout(4, 9));
        for (char graph = '\u31c0'; graph <= '\u31e3'; graph++) {
            javax.swing.JButton keyBtn = new javax.swing.JButton(String.valueOf(graph));
            keyBtn.setFont(new java.awt.Font("Palladium", 0, 36)); // NOI18N
            keyBtn.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    keyBtnActionPerformed(evt);
                }
            });
            keyBtn.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    keyBtnMouseClicked(evt);
                }
            });
            add(keyBtn);
        }
    }// </editor-fold>//GEN-END:initComponents

    private void keyBtnActionPerformed(java.awt.event.ActionEvent evt) {
        Face.setGlyphsList(evt.getActionCommand());
    }

    private void keyBtnMouseClicked(java.awt.event.MouseEvent evt) {
        if (javax.swing.SwingUtilities.isRightMouseButton(evt)) {
            if (Face.glyphsLst.getModel().getSize() > 0) {
                Face.firstGlyph = (String) Face.glyphsLst.getModel().getElementAt(0);
            }
            Face.mouseBtnAction(Face.firstGlyph);
        }
    }
}
