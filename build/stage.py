#!/usr/bin/env python3
"""Lays out the sources that the build compiles, as links in one folder.

usage: stage.py ROOT OUT ALL
Takes stubs/ whole and, from src/main/java, what build/sources.txt lists (a folder or a file a line, relative
to src/main/java); lines starting with '!' name files that stay out of the build (the README says why).
With ALL=true (mvn -Pall, build/compile-all.sh) it takes all of src/main/java but for the '!' lines.
"""
import os
import shutil
import sys

root, out, take_all = sys.argv[1], sys.argv[2], sys.argv[3] == 'true'
java = os.path.join(root, 'src', 'main', 'java')
includes, excludes = [], set()
with open(os.path.join(root, 'build', 'sources.txt')) as f:
    for line in f:
        line = line.split('#')[0].strip()
        if line.startswith('!'):
            excludes.add(line[1:].strip())
        elif line:
            includes.append(line.rstrip('/'))
if take_all:
    includes = ['']


def files_under(base, rel):
    path = os.path.join(base, rel)
    if os.path.isfile(path):
        yield rel
        return
    for d, _, names in os.walk(path):
        for n in names:
            if n.endswith(('.kt', '.java')):
                yield os.path.relpath(os.path.join(d, n), base)


shutil.rmtree(out, ignore_errors=True)
chosen = {}
for inc in includes:
    for rel in files_under(java, inc):
        if rel not in excludes:
            chosen[os.path.join('main', rel)] = os.path.join(java, rel)
stubs = os.path.join(root, 'stubs')
if os.path.isdir(stubs):
    for rel in files_under(stubs, ''):
        if not rel.startswith('server' + os.sep):  # stubs/server, the backend stand-in, compiles with the tests
            chosen[os.path.join('stubs', rel)] = os.path.join(stubs, rel)
for rel, target in chosen.items():
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(target, dst)
print(f'stage.py: {len(chosen)} source files')
