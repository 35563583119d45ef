/*
 * Builds a small dialog holding one message and an Ok button, centred on the screen. Pressing Ok
 * or closing the window disposes it. Nothing else is read or changed, and the static main only
 * opens one on the event thread.
 */
package dct;

/**
 * Says that the glyph composed on the lessons tab belongs to no card in the card table.
 */
public class WordNotFound extends javax.swing.JDialog {

    /**
     * All widgets and the layout come from initComponents; the constructor adds nothing of its
     * own.
     */
    public WordNotFound() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        notFoundLbl = new javax.swing.JLabel();
        okBtn = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes the close box act like Ok: the window is released, not merely
        // hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("...Опс...");

        notFoundLbl.setText("Иероглиф не найден.");

        okBtn.setText("Ok");
        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okBtnActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Label and button share one trailing-aligned column, so the button lines up with the
        // right edge of the label.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(notFoundLbl)
                    .addComponent(okBtn))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(notFoundLbl)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(okBtn)
                .addContainerGap())
        );

        // pack sizes the dialog from its label and button first, and centring relative to null
        // needs that final size, so the order of these two calls matters.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void okBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okBtnActionPerformed
        dispose();
    }//GEN-LAST:event_okBtnActionPerformed

    /**
     * Each call creates and shows a new dialog on the event thread, as Swing requires.
     */
    public static void main() {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new WordNotFound().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton okBtn;
    private javax.swing.JLabel notFoundLbl;
    // End of variables declaration//GEN-END:variables
}
