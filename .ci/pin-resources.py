#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml and public.xml from the first commit's R$*.java copies.

Every id R$id lists is declared and pinned; any other resource is pinned at the value R$* gives
only when res defines it, so that numbers written in the code keep their meaning.
Run it after adding resources: python3 .ci/pin-resources.py
"""
import glob
import os
import re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java/com/zenronix/ylsh')
RES = os.path.join(ROOT, 'src/main/res')


def listed(kind):
    path = os.path.join(JAVA, 'R$%s.java' % kind)
    if not os.path.exists(path):
        return []
    text = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
    return [(n, int(v, 0)) for n, v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text)]


def defined():
    found = {}
    for folder in glob.glob(os.path.join(RES, '*')):
        kind = os.path.basename(folder).split('-')[0]
        for f in glob.glob(os.path.join(folder, '*')):
            name = os.path.basename(f).split('.')[0]
            if kind == 'values':
                if os.path.basename(f) in ('public.xml', 'ids.xml'):
                    continue
                text = open(f, encoding='utf-8').read()
                for tag, n in re.findall(r'<(color|dimen|string-array|integer-array|array|attr|string|style|item type="\w+")\s+name="([\w.]+)"', text):
                    tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    tag = re.sub(r'item type="(\w+)"', r'\1', tag)
                    found.setdefault(tag, set()).add(n)
            else:
                found.setdefault(kind, set()).add(name)
    return found


def main():
    have = defined()
    ids = listed('id')
    with open(os.path.join(RES, 'values/ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n, _ in ids:
            out.write('    <item type="id" name="%s"/>\n' % n)
        out.write('</resources>\n')
    with open(os.path.join(RES, 'values/public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind in ('anim', 'array', 'attr', 'color', 'dimen', 'drawable', 'id'):
            for n, v in listed(kind):
                if kind == 'id' or n in have.get(kind, ()):
                    out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, n, v))
        out.write('</resources>\n')


if __name__ == '__main__':
    main()
